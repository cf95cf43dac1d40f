/*
 * Shows one port's shops grouped by category in an expandable list and opens a detail screen when
 * a shop is tapped. The port code comes in as a fragment argument and is read in onCreate. It is
 * then used to request categories from ShopViewModel, to choose the shop photo URL and to pass to
 * ShopDetailsActivity. Results come back through LiveData observed with the view lifecycle, and
 * each finished result that has data replaces the list adapter.
 */
package mo.gov.marine.MacaoSailings.activity.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.shop.ShopDetailsActivity;
import mo.gov.marine.MacaoSailings.activity.shop.adapter.ShopCategoryAdapter;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.shop.dto.ShopCategoryRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.viewmodel.ShopViewModel;

public class ShopCategoryFragment extends Fragment {
    /**
     * Shared by newInstance and onCreate, so both read and write the same argument.
     */
    private static final String KEY_LOCAL = "local";
    private ExpandableListView evCategory;
    private ShopViewModel viewModel;
    private String local;

    /**
     * The inflated root is kept and returned again when the view is recreated; the view model,
     * list setup and data request still run each time.
     */
    private View mRootView;
    private String shopImage;


    /**
     * The port code goes into the arguments bundle so it is restored when the system recreates the
     * fragment.
     */
    public static ShopCategoryFragment newInstance(String local) {
        ShopCategoryFragment f = new ShopCategoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LOCAL, local);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            local = getArguments().getString(KEY_LOCAL);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_category, container, false);
        }
        initViewModel();
        initView(mRootView);
        // The request runs on every view creation, and its answer reaches dataShopCategoryChange
        // through the observer added in initViewModel, which is why that setup comes first.
        viewModel.dataShopCategory(local, ChangeLanguageHelper.getLang());


        // Port codes 1 and 2 each get their own photo query; every other code gets the third.
        if(local.equals(ChangeLanguageHelper.getPortNameCode(1))) {
            shopImage = ServerRepository.DOMAIN + "/displayinfo/showPhoto.aspx?local=PE&shopId=01";
        } else if(local.equals(ChangeLanguageHelper.getPortNameCode(2))) {
            shopImage = ServerRepository.DOMAIN + "/displayinfo/showPhoto.aspx?local=TP&shopId=02";
        } else {
            shopImage = ServerRepository.DOMAIN + "/displayinfo/showPhoto.aspx?local=PI&shopId=03";
        }

        Log.i("shopImage","shopImage: "+shopImage);
        return mRootView;
    }


    private void initViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData survive view
        // recreation.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        // Tied to the view lifecycle, so updates stop arriving once the view is destroyed.
        viewModel.getDataShopCategoryLiveData().observe(getViewLifecycleOwner(), this::dataShopCategoryChange);
    }


    private void initView(View rootView) {
        evCategory = rootView.findViewById(R.id.ev_category);
        // Passing null removes the list's built-in arrow, since the adapter draws its own icon.
        evCategory.setGroupIndicator(null);
        evCategory.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The shop comes from the tag the adapter set when binding this child row.
            ShopInfo shopInfo = (ShopInfo) v.getTag();
            Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
            intent.putExtra(ShopDetailsActivity.KEY_LOCAL, local);
            intent.putExtra(ShopDetailsActivity.KEY_SHOP_ID, shopInfo.getId());
            startActivity(intent);
            // Returning true marks the click as handled.
            return true;
        });
    }


    private void dataShopCategoryChange(ResultWrapper<ShopCategoryRes> result) {
        // Loading results are skipped, so the list already on screen stays until a final result
        // arrives.
        if (result.getCode() == ResultStatus.LOADING) {
            return;
        }
        // A result without data, such as a failed request, leaves the current adapter in place.
        if (result.getData() != null) {
            evCategory.setAdapter(new ShopCategoryAdapter(result.getData().getCategory()));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getDataShopCategoryLiveData().removeObservers(this);
            viewModel = null;
        }
    }


    /**
     * Null until onCreateView has run, because the URL is chosen there.
     */
    public String getShopImage() {
        return shopImage;
    }
}
