/*
 * Binds each ServerModel of a shared list to a server row inflated through view binding and fills
 * the row with the server's name and, through Picasso, its flag image, with the app icon shown
 * until the image loads or if it never does. Each row's connect button writes that server's five
 * fields to the app's preferences and only then calls ServerClick.onClick, which takes no
 * arguments, so the listener must reread the chosen server from the preferences. The list is held
 * by reference, so the item count follows whatever the list holds when the view asks.
 */
package com.bradebex.vpn.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradebex.vpn.Global;
import com.bradebex.vpn.R;
import com.bradebex.vpn.databinding.ListItemSingleServerBinding;
import com.bradebex.vpn.interfaces.ServerClick;
import com.bradebex.vpn.models.ServerModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the servers in the server dialog, a row each with its flag and name. Tapping a row's
 * button stores that server in the preferences, where ServerClick's listener rereads it.
 */
public class MoreServersAdapter extends RecyclerView.Adapter<MoreServersAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy: getItemCount and onBindViewHolder both read it live,
     * so a position is only valid against the list's contents at bind time.
     */
    private final ArrayList<ServerModel> serverList;
    private final ServerClick serverClick;
    private final Context context;

    /**
     * The context inflates the rows and opens the preferences, so it must stay usable for as long
     * as the list is shown.
     */
    public MoreServersAdapter(ArrayList<ServerModel> serverList, ServerClick serverClick, Context context) {
        this.serverList = serverList;
        this.serverClick = serverClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; attaching here
        // would fail when it tries.
        return new ViewHolder(ListItemSingleServerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row's server is captured when it binds, so the click listener writes the server this
        // row shows, even after the row is recycled, because rebinding replaces the listener.
        final ServerModel server = serverList.get(position);
        holder.binding.txtHomeServerName.setText(server.getName());
        Picasso.get().load(server.getImage_url())
                .placeholder(R.drawable.app_icon_vpn)
                .into(holder.binding.homeServerFlag);
        holder.binding.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These keys are the ones the home screen reads back; a rename here must be
                // matched wherever they are read.
                SharedPreferences.Editor editor = context.getSharedPreferences(Global.MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("serverName", server.getName());
                editor.putString("serverConfig", server.getConfig());
                editor.putString("serverImageUrl", server.getImage_url());
                editor.putString("serverUserName", server.getUser_name());
                editor.putString("serverPassword", server.getPassword());
                // apply updates the in-memory preferences before it returns and writes to disk
                // later, so onClick on the next line already reads the new server; calling onClick
                // first would show the previous one.
                editor.apply();
                serverClick.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemSingleServerBinding binding;

        ViewHolder(ListItemSingleServerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
