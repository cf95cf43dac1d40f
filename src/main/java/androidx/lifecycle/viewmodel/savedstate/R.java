package androidx.lifecycle.viewmodel.savedstate;

public final class R
{
    public static final class id
    {

        public static int view_tree_saved_state_registry_owner;
        public static int view_tree_view_model_store_owner;

        static 
        {
            view_tree_saved_state_registry_owner = 0x7f09022c;
            view_tree_view_model_store_owner = 0x7f09022d;
        }

        private id()
        {
        }
    }


    private R()
    {
    }
}
