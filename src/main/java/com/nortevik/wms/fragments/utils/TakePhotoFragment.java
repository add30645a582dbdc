package com.nortevik.wms.fragments.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.databinding.FragmentTakePhotoBinding;
import com.nortevik.wms.databinding.PhotoRowBinding;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The photos of an item or a transaction: thumbnails, a full view, and the camera to add more, up
 * to the maximum given. Mode 1 (Common.MODE_CATALOG) keeps item photos in the catalog (cFiles) and
 * lets one be the item's default image; mode 2 keeps transaction pictures (cTempPic) for upload.
 * Each change posts "take_photo" (close false) so the host takes fileTemps back; closing posts
 * close true.
 */
public class TakePhotoFragment extends Fragment {
    private FragmentTakePhotoBinding binding;
    public ArrayList<Struct_FileTemp> fileTemps = new ArrayList<>();

    private int maxPhotos;
    private int transactionId;
    private int typeId;
    private int itemId;
    private String dir;
    private int mode;
    private boolean editable;

    private Bitmap pictureTaken;
    // Mode 1: the item's new default image name, sent back as "fileNameDefault"; null while unchanged.
    private String fileNameDefault;
    private PhotoAdapter photoAdapter;

    public TakePhotoFragment() {
    }

    public void setData(ArrayList<Struct_FileTemp> photos, int maxPhotos, int transactionId, int typeId, int itemId, String dir, int mode, boolean editable) {
        // A copy: the host's list changes only when it takes fileTemps from a result.
        this.fileTemps = new ArrayList<>(photos);
        this.maxPhotos = maxPhotos;
        this.transactionId = transactionId;
        this.typeId = typeId;
        this.itemId = itemId;
        this.dir = dir;
        this.mode = mode;
        this.editable = editable;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTakePhotoBinding.inflate(inflater, container, false);
        // The screen lies over its host: touches must not reach it.
        binding.getRoot().setClickable(true);

        photoAdapter = new PhotoAdapter();
        binding.recyclerPhotos.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerPhotos.setAdapter(photoAdapter);
        renderPhotos();

        binding.layoutAddPhoto.setOnClickListener(v -> showCamera(true));
        binding.closePic.setOnClickListener(v -> actionClose());
        binding.fullPhotoLayout.setOnClickListener(v -> binding.fullPhotoLayout.setVisibility(View.GONE));
        binding.picFull.setOnClickListener(v -> binding.fullPhotoLayout.setVisibility(View.GONE));

        binding.takePicture.setOnClickListener(v -> takePicture());
        binding.clearPic.setOnClickListener(v -> showPictureTaken(false));
        binding.savePic.setOnClickListener(v -> {
            AppMgr.disableView(v);
            savePicture();
        });
        binding.closeNewPic.setOnClickListener(v -> showCamera(false));
        return binding.getRoot();
    }

    private void renderPhotos() {
        photoAdapter.notifyDataSetChanged();
        binding.labelQtyPhotos.setText(String.format(Locale.getDefault(), "%d / %d", fileTemps.size(), maxPhotos));
        binding.layoutNotFound.setVisibility(fileTemps.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerPhotos.setVisibility(fileTemps.isEmpty() ? View.GONE : View.VISIBLE);
        binding.layoutAddPhoto.setVisibility(editable && fileTemps.size() < maxPhotos ? View.VISIBLE : View.GONE);
    }

    private void showCamera(boolean show) {
        pictureTaken = null;
        binding.layoutNewPhoto.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.detailPhotos.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) showPictureTaken(false);
    }

    /**
     * The picture is the preview's current frame (null while the preview has no frame yet).
     */
    private void takePicture() {
        pictureTaken = binding.cameraPreview.getBitmap();
        if (pictureTaken == null) return;
        binding.picPreview.setImageBitmap(pictureTaken);
        showPictureTaken(true);
    }

    /**
     * With a picture taken: the picture, to save or to take again; without: the live preview.
     */
    private void showPictureTaken(boolean taken) {
        binding.picPreview.setVisibility(taken ? View.VISIBLE : View.GONE);
        binding.cameraPreview.setVisibility(taken ? View.GONE : View.VISIBLE);
        binding.takePicture.setVisibility(taken ? View.GONE : View.VISIBLE);
        binding.savePic.setVisibility(taken ? View.VISIBLE : View.GONE);
        binding.clearPic.setVisibility(taken ? View.VISIBLE : View.GONE);
    }

    private void savePicture() {
        // Unique per transaction, item and moment; the uploads rename it on the server.
        String fileName = String.format(Locale.getDefault(), "%d_%d_%d.jpg", transactionId, itemId, System.currentTimeMillis());
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            pictureTaken.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error saving picture");
            return;
        }

        Struct_FileTemp photo = new Struct_FileTemp();
        photo.cFileName = fileName;
        photo.transactionId = transactionId;
        photo.cTypeId = typeId;
        photo.itemId = itemId;

        if (mode == Common.MODE_CATALOG) {
            AppMgr.MainDBHelper.insertFile(itemId, fileName, Integer.parseInt(AppMgr.getConfigValue("userId", "0")));
        } else if (transactionId > 0) {
            // -1: waiting for upload with its transaction.
            photo.syncFlag = -1;
            AppMgr.MainDBHelper.insertOrReplaceFileRef(photo);
        } else {
            // 1: the transaction has no header yet; the screen stores the picture once it has one.
            photo.syncFlag = 1;
        }

        fileTemps.add(photo);
        showCamera(false);
        renderPhotos();
        postResult(false);
    }

    private void showPhoto(Struct_FileTemp photo) {
        Glide.with(this).load(Uri.fromFile(new File(dir, photo.cFileName)))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.picFull);
        binding.fullPhotoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 1: the photo becomes the item's image (cItem.imageName).
     */
    private void makeDefault(Struct_FileTemp photo) {
        for (Struct_FileTemp fileTemp : fileTemps) fileTemp.selected = fileTemp == photo;
        AppMgr.MainDBHelper.makeDefaultPhotoItem(photo.cFileName, itemId);
        fileNameDefault = photo.cFileName;
        renderPhotos();
        postResult(false);
    }

    private void deletePhoto(Struct_FileTemp photo) {
        File file = new File(dir, photo.cFileName);
        if (file.exists()) file.delete();

        if (mode == Common.MODE_CATALOG) {
            AppMgr.MainDBHelper.deleteFileByNameFile(photo.cFileName, itemId);
            if (photo.selected) {
                // The item's image is gone with it.
                AppMgr.MainDBHelper.makeDefaultPhotoItem("", itemId);
                fileNameDefault = "";
            }
        } else if (photo.cPicId > 0) {
            AppMgr.MainDBHelper.deleteTempPicById(photo.cPicId);
        }

        fileTemps.remove(photo);
        renderPhotos();
        postResult(false);
    }

    private void postResult(boolean close) {
        Bundle result = new Bundle();
        result.putBoolean("close", close);
        if (fileNameDefault != null) result.putString("fileNameDefault", fileNameDefault);
        getParentFragmentManager().setFragmentResult("take_photo", result);
    }

    private void actionClose() {
        postResult(true);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * The thumbnails: a tap shows the photo; when editable, Delete and (mode 1) Default.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PhotoRowBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Struct_FileTemp photo = fileTemps.get(position);
            boolean catalog = mode == Common.MODE_CATALOG;

            Glide.with(TakePhotoFragment.this).load(Uri.fromFile(new File(dir, photo.cFileName)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.binding.imagePhoto);
            holder.binding.indicatorDefault.setVisibility(catalog && photo.selected ? View.VISIBLE : View.GONE);
            holder.binding.optionDefault.setVisibility(editable && catalog ? View.VISIBLE : View.GONE);
            holder.binding.optionDelete.setVisibility(editable ? View.VISIBLE : View.GONE);

            holder.binding.imagePhoto.setOnClickListener(v -> showPhoto(photo));
            holder.binding.optionDefault.setOnClickListener(v -> makeDefault(photo));
            holder.binding.optionDelete.setOnClickListener(v -> deletePhoto(photo));
        }

        @Override
        public int getItemCount() {
            return fileTemps.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            PhotoRowBinding binding;

            ViewHolder(PhotoRowBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }
}
