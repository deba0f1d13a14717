/*
 * Supplies menu rows for a ListView: the constructor reads the login state once and picks the
 * matching string-array list, and getView pairs each title with a position-specific icon. Each
 * built row receives a MenuItemTouchListener that reads this adapter's context and loggedIn flag
 * to decide where a tap leads. The flag, the item list and the position tables here and in the
 * listener must stay in step.
 */
package com.letv.bigstar.platform.biz.menu.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<String>();
    private List<String> loginItems = new ArrayList<String>();
    private List<String> guestItems = new ArrayList<String>();

    Context context;
    /**
     * Captured at construction; reflecting a later login change needs setLoggedIn together with
     * setItems of the matching list, then notifyDataSetChanged, which neither setter calls.
     */
    boolean loggedIn;

    public MenuAdapter(Context cont) {
        context = cont;
        loggedIn = UserManager.getInstance().isLoggedIn();
        // Arrays.asList yields fixed-size lists backed by the resource arrays, so adding or
        // removing items through them throws UnsupportedOperationException.
        loginItems = Arrays
                .asList(this.context.getResources().getStringArray(
                        R.array.menu_list_login));
        guestItems = Arrays
                .asList(this.context.getResources().getStringArray(
                        R.array.menu_list_not_login));
        if (loggedIn) {
            items = loginItems;
        } else {
            items = guestItems;
        }
    }

    public List<String> getLoginItems() {
        return loginItems;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public List<String> getGuestItems() {
        return guestItems;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id does not identify the same entry across a switch
        // between the login and guest lists.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its child views cached in a ViewHolder tag; a
        // recycled row reuses the cached views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.main_page_menu_list,
                    null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.image);
            holder.title = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The logged-in table has six icon slots and the guest table five; the guest table lacks
        // the focus icon, so guest positions 2 to 4 match logged-in 3 to 5. Positions outside a
        // table get no icon set here.
        if(loggedIn){
            switch (position) {
                case 0:
                    holder.icon.setBackgroundResource(R.drawable.menu_recommend);
                    break;
                case 1:
                    holder.icon.setBackgroundResource(R.drawable.menu_hot);
                    break;
                case 2:
                    holder.icon.setBackgroundResource(R.drawable.menu_focus);
                    break;
                case 3:
                    holder.icon.setBackgroundResource(R.drawable.menu_information);
                    break;
                case 4:
                    holder.icon.setBackgroundResource(R.drawable.menu_my);
                    break;
                case 5:
                    holder.icon.setBackgroundResource(R.drawable.menu_history);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    holder.icon.setBackgroundResource(R.drawable.menu_recommend);
                    break;
                case 1:
                    holder.icon.setBackgroundResource(R.drawable.menu_hot);
                    break;
                case 2:
                    holder.icon.setBackgroundResource(R.drawable.menu_information);
                    break;
                case 3:
                    holder.icon.setBackgroundResource(R.drawable.menu_my);
                    break;
                case 4:
                    holder.icon.setBackgroundResource(R.drawable.menu_history);
                    break;
            }
        }

        holder.title.setText(items.get(position));
        view.setFocusable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A new listener is attached on every bind so a recycled row routes taps by its current
        // position, not the one it was first built for.
        view.setOnTouchListener(new MenuItemTouchListener(this, position));
        return view;
    }
}
