/*
 * Binds a list of DataPhoto to RecyclerView rows inflated from photo_item, one row per element,
 * putting CID_No and Image_Url into the row's two TextViews. The list is held by reference, so a
 * caller that changes it has to notify the adapter before the rows change.
 */
package com.crystal.nmc_data_collection.Photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crystal.nmc_data_collection.R;

import java.util.List;

/**
 * Shows each IMAGE row as its CID number and image file name.
 */
public class AdapterPhoto extends RecyclerView.Adapter<AdapterPhoto.MyHolder> {
    private LayoutInflater inflater;
    List<DataPhoto> data;

    public AdapterPhoto(Context context, List<DataPhoto> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new MyHolder(inflater.inflate(R.layout.photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        DataPhoto current = data.get(position);
        holder.cid_no.setText(current.CID_No);
        holder.image_url.setText(current.Image_Url);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up both TextViews once per inflated row so binding does not search the view tree
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView cid_no, image_url;

        MyHolder(View itemView) {
            super(itemView);
            cid_no = (TextView) itemView.findViewById(R.id.cid_no);
            image_url = (TextView) itemView.findViewById(R.id.image_url);
        }
    }
}
