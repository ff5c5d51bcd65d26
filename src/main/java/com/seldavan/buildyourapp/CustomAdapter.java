/*
 * Fills each list row with a text and an image, taking the text from the string array and the
 * image resource at the same position from a parallel Integer array.
 */
package com.seldavan.buildyourapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends ArrayAdapter<String> {

    /**
     * Must have at least as many entries as the text array, or getView fails with an out-of-bounds
     * index.
     */
    Integer[] imageid;

    public CustomAdapter(Context context,String[] contents,Integer[] image){
        super(context,R.layout.customadapter,contents);

        imageid = image;

    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused; passing false
        // leaves attaching the row to the parent list.
        View custom = LayoutInflater.from(getContext()).inflate(R.layout.customadapter,parent,false);
        String content = getItem(position);
          TextView t1 = (TextView) custom.findViewById(R.id.text);
          ImageView imageView = (ImageView) custom.findViewById(R.id.imageView);
        t1.setText(content);
        imageView.setImageResource(imageid[position]);
        return  custom;
    }
}
