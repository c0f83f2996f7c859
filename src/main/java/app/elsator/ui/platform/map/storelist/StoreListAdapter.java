/*
 * Adapts a list of channel groups, each holding a store list, to an ExpandableListView. Group rows
 * show the channel name and counts plus an expand or collapse label. Child rows show either a
 * store name or, for the header entry the activity inserts, a column title. Sub-views are looked
 * up through the shared ViewHolder, which caches them on each row view's tag. The groups list is
 * read live, so the owner changes it and calls notifyDataSetChanged.
 */
package app.elsator.ui.platform.map.storelist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.ShopListEntity;
import app.seller.quanqiuwa.R;

import java.util.List;

public class StoreListAdapter extends BaseExpandableListAdapter {
    private List<ShopListEntity> groups;
    private Context context;
    /**
     * The same process-wide ViewHolder instance is shared by every adapter; the per-row cache
     * itself lives in each row's tag.
     */
    private ViewHolder holder;

    public StoreListAdapter(List<ShopListEntity> groups, Context context) {
        this.groups = groups;
        this.context = context;
        this.holder = ViewHolder.getInstance();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getStoreList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the holder's tag cache makes repeated lookups
        // cheap.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storelist_child, parent, false);
        }
        // Every store-list entry must be a MerChantManagerEntity, or this cast throws.
        MerChantManagerEntity entity = (MerChantManagerEntity) groups.get(groupPosition).getStoreList().get(childPosition);
        // A type 0 entry is a store and shows its name in the darker colour. Any other type, such
        // as the type 1 header at index 0, shows the fixed column title in the lighter grey.
        holder.setText(convertView, R.id.tv_storename, entity.getType() == 0 ? entity.getStoreName() : "门店名称");
        holder.setTextColor(convertView, R.id.tv_storename, Color.parseColor(entity.getType() == 0 ? "#333333" : "#666666"));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getStoreList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storelist_group, parent, false);
        }
        ShopListEntity entity = groups.get(groupPosition);
        // With name "A", total 12 and increase 3, the row shows "A 12(+3)", and an increase of 0
        // shows "A 12". A non-empty increaseNum must parse as an int. When it is empty, the row
        // shows "A 12".
        String increaseNum = entity.getIncreaseNum();
        if (!TextUtils.isEmpty(increaseNum)) {
            if (Integer.valueOf(increaseNum) == 0) {
                String str = entity.getChannelName() + " " + entity.getTotalNum();
                holder.setText(convertView, R.id.tv_name, str);
            } else {
                String str = entity.getChannelName() + " " + entity.getTotalNum() + "(+" + entity.getIncreaseNum() + ")";
                holder.setText(convertView, R.id.tv_name, str);
            }
        } else {
            holder.setText(convertView, R.id.tv_name, entity.getChannelName() + " " + entity.getTotalNum());
        }
        // The right-hand label follows the group's state: it shows the collapse text while the
        // group is expanded and the expand text while it is collapsed.
        if (isExpanded) {
            holder.setText(convertView, R.id.tv_state, "收起");
        } else {
            holder.setText(convertView, R.id.tv_state, "展开");
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
