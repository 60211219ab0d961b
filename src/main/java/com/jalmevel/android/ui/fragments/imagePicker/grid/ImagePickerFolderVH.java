/*
 * Grid cell for a folder entry in the image picker; it reuses the grid item binding and only
 * forwards clicks to onItemClick, ignoring the selection flag.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid;

import android.view.View;

import com.jalmevel.android.databinding.ImagePickerGridItemBinding;
import com.jalmevel.android.objecttypes.ImagePickerItem;

public class ImagePickerFolderVH extends ImagePickerItemVH
{
    public ImagePickerFolderVH(View itemView, ImagePickerGridAdapter.ImageAdapterInterface mImageAdapterInterface)
    {
        super(ImagePickerGridItemBinding.bind(itemView), -1, mImageAdapterInterface);
    }

    @Override
    public void bind(ImagePickerItem item, boolean isSelected)
    {
        itemView.setOnClickListener(view -> onItemClick(item));
    }
}
