/*
 * Feeds a two-level expandable list in which each group is a shop category and its children are
 * the shops in that category's nested shop container. Every row picks its text by the app language
 * in ChangeLanguageHelper.LANG at the moment it is bound, so rows bound after a language change
 * show the new text. Group rows swap an arrow icon by expansion state. Each child row carries its
 * ShopInfo as the view tag, so a click listener can read the shop straight from the clicked view.
 */
package mo.gov.marine.MacaoSailings.activity.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.shop.dto.ShopCategoryInfo;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class ShopCategoryAdapter extends BaseExpandableListAdapter {
    /**
     * The list is kept as passed, not copied, and a null list reports zero groups.
     */
    private List<ShopCategoryInfo> data;


    public ShopCategoryAdapter(List<ShopCategoryInfo> data) {
        this.data = data;
    }


    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A category's shops sit two levels down: first the category's shop container, then that
        // container's list. A null list counts as zero children.
        List<ShopInfo> shopInfoList = data.get(groupPosition).getShop().getShop();
        return shopInfoList == null ? 0 : shopInfoList.size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getShop().getShop().get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so the third category gets id 2.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is only its index inside its own group, so the first shop of every category
        // gets id 0.
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse; attachToRoot is false because the
        // list view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category_one, parent, false);
        }
        TextView tvGroup = convertView.findViewById(R.id.tv_group);
        ImageView ivGroup = convertView.findViewById(R.id.iv_group);
        // 1: traditional Chinese, 3: Portuguese, 4: simplified Chinese, otherwise English
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                tvGroup.setText(data.get(groupPosition).getCategoryChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                tvGroup.setText(data.get(groupPosition).getCategoryPrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                tvGroup.setText(data.get(groupPosition).getCategorySc());
                break;
            // Any LANG value not matched above, English included, falls through to the English
            // name.
            default:
                tvGroup.setText(data.get(groupPosition).getCategoryEng());
                break;
        }

        // The icon is set on every bind because a recycled row may still show the other arrow.
        if (isExpanded) {
            ivGroup.setImageResource(mo.gov.marine.skinlib.R.mipmap.skin_icon_search_buttom);
        } else {
            ivGroup.setImageResource(mo.gov.marine.skinlib.R.mipmap.skin_icon_search_right);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category_second, parent, false);
        }
        // The child layout reuses the tv_group id for the shop name.
        TextView tvGroup = convertView.findViewById(R.id.tv_group);
        ShopInfo shopInfo = data.get(groupPosition).getShop().getShop().get(childPosition);
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                tvGroup.setText(shopInfo.getNameChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                tvGroup.setText(shopInfo.getNamePrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                tvGroup.setText(shopInfo.getNameSc());
                break;
            default:
                tvGroup.setText(shopInfo.getNameEng());
                break;
        }
        // The tag is replaced on every bind, so a recycled row never keeps an earlier shop; the
        // fragment's child click listener reads it from here.
        convertView.setTag(shopInfo);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the expandable list deliver child clicks to its listener.
        return true;
    }
}
