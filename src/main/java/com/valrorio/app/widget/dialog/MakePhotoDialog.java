/*
 * Shows a full-screen sheet with camera, album and cancel buttons. The chosen button starts an
 * outside screen for a result and hides the dialog, and onActivityResult routes the answer. A
 * camera shot or album pick goes to the crop screen when mCrop is set; otherwise it goes straight
 * to complete, which copies the image into the temp folder, dismisses and hands one path to the
 * listener. mOutputUri is shared by toCamera, toCrop, start and onActivityResult: it holds the
 * empty media store entry that the camera or crop screen writes into, and that entry is deleted
 * when the screen cannot start or does not return RESULT_OK.
 */
package com.valrorio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrorio.app.framework.data.ApplicationData;
import com.wendianshi.app.ask.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片弹窗：拍照或从相册选择，可选裁剪，完成后回调图片文件路径。
 * The picked image is copied into the app's temp folder, so the paths are plain files.
 */
public class MakePhotoDialog extends DialogFragment {

    /**
     * The request codes tell onActivityResult which screen answered; only the album's image comes
     * back in the Intent, the others are written into mOutputUri.
     */
    private static final int REQUEST_CAMERA = 1;    // 拍照
    private static final int REQUEST_ALBUM  = 2;    // 相册
    private static final int REQUEST_CROP   = 3;    // 裁剪

    private static final int CROP_SIZE      = 300;  // 裁剪输出的宽高（px）

    private boolean mCrop;                          // 是否裁剪为正方形
    private Uri mOutputUri;                         // 拍照/裁剪输出的图片
    private OnMakePhotoListener mListener;

    public interface OnMakePhotoListener {
        /**
         * Called only when an image was made.
         */
        void onComplete(List<String> imgFilePaths);
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public void setOnMakePhotoListener(OnMakePhotoListener l) {
        mListener = l;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super builds the dialog, so the full-screen style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_make_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap anywhere on the sheet that no button takes closes the dialog, like the cancel
        // button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.make_photo_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.make_photo_camera_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCamera();
            }
        });
        view.findViewById(R.id.make_photo_album_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAlbum();
            }
        });
    }

    private void toCamera() {
        // If the insert fails, the camera still opens, without EXTRA_OUTPUT; its OK result then
        // finds mOutputUri null, and onActivityResult only dismisses.
        mOutputUri = createImageUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mOutputUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        }
        start(intent, REQUEST_CAMERA);
    }

    private void toAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_ALBUM);
    }

    private void toCrop(Uri source) {
        // Asks for a square 1:1 crop with a CROP_SIZE by CROP_SIZE output, here 300 by 300 px,
        // written to a new media store entry instead of being returned as data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mOutputUri = createImageUri();
        if (mOutputUri == null || intent.resolveActivity(getContext().getPackageManager()) == null) {
            // No crop screen on this device: the image is used as it is.
            if (mOutputUri != null) {
                deleteImage(mOutputUri);
            }
            complete(source);
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        start(intent, REQUEST_CROP);
    }

    /**
     * The dialog stays attached, only hidden, until the result arrives.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
            if (getDialog() != null) {
                getDialog().hide();
            }
        } catch (ActivityNotFoundException e) {
            // The album request makes no output entry, so only a camera or crop failure deletes
            // one; hide was never reached, so the dialog stays shown for another choice.
            if (requestCode != REQUEST_ALBUM && mOutputUri != null) {
                deleteImage(mOutputUri);
            }
            Toast.makeText(getContext(), "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            // The empty image made for the camera or crop screen is removed again.
            if (requestCode != REQUEST_ALBUM && mOutputUri != null) {
                deleteImage(mOutputUri);
            }
            dismissAllowingStateLoss();
            return;
        }
        // Camera and crop results are read from mOutputUri and album results from the returned
        // Intent's data; a missing image just closes the dialog.
        Uri image = null;
        if (requestCode == REQUEST_CAMERA) {
            image = mOutputUri;
        } else if (requestCode == REQUEST_ALBUM) {
            image = data == null ? null : data.getData();
        } else if (requestCode == REQUEST_CROP) {
            image = mOutputUri;
        }
        if (image == null) {
            dismissAllowingStateLoss();
        } else if (mCrop && requestCode != REQUEST_CROP) {
            toCrop(image);
        } else {
            complete(image);
        }
    }

    private void complete(Uri image) {
        // The context is read while the fragment is still attached, before the dismiss below, so
        // the toast has one to use.
        Context context = getContext();
        // The copy comes before dismiss because copyToFile uses getContext for the content
        // resolver.
        String path = copyToFile(image);
        dismissAllowingStateLoss();
        if (path == null) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
        } else if (mListener != null) {
            List<String> paths = new ArrayList<>();
            paths.add(path);
            mListener.onComplete(paths);
        }
    }

    /**
     * A new, empty image in the media store for the camera or crop screen to write.
     */
    private Uri createImageUri() {
        try {
            // Only the MIME type is given; a null from insert or a thrown RuntimeException both
            // come back as no Uri.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Failures are swallowed so that cleanup cannot stop the result or cancel handling that
     * follows it.
     */
    private void deleteImage(Uri image) {
        try {
            getContext().getContentResolver().delete(image, null, null);
        } catch (RuntimeException e) {
            // 忽略
        }
    }

    /**
     * Copies the image to temp/photo_<time>.jpg; null when it cannot be read or written.
     */
    private String copyToFile(Uri image) {
        File dir = new File(ApplicationData.getInstance().getTempDir());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name comes from the current time in milliseconds, so each copy gets a new file and
        // earlier copies are kept.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContext().getContentResolver().openInputStream(image);
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns 0 or -1.
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            // A partly written file is removed on failure, so a returned path names only a fully
            // copied file.
            file.delete();
            return null;
        } finally {
            // Both streams are closed on every exit, including the early null return; close skips
            // nulls and ignores errors from closing.
            close(in);
            close(out);
        }
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // 忽略
            }
        }
    }
}
