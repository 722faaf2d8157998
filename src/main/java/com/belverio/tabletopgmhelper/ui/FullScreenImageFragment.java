/*
 * Shows one image file full screen in a dialog, with a top bar of back, share and open-in buttons
 * that fades in and out when the image is tapped. newInstance stores the path in the arguments.
 * onCreateView binds the views, hides the bar and loads the file with Picasso, and it dismisses
 * the dialog when there is no path or the load fails. The toggle reads only actionBarHidden, and
 * the share and open buttons reuse the stored path.
 */
package com.belverio.tabletopgmhelper.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class FullScreenImageFragment extends DialogFragment {
    @BindView(R.id.actionBar)
    ViewGroup actionBar;
    /**
     * Set to true by the first hideActionBar in onCreateView, then flipped by hideActionBar and
     * showActionBar.
     */
    private boolean actionBarHidden;
    @BindView(R.id.imageView)
    TouchImageView imageView;
    private String imagePath;

    private void hideActionBar() {
        this.actionBarHidden = true;
        this.actionBar.clearAnimation();
        this.actionBar.animate().alpha(0f).setDuration(200).start();
    }

    /**
     * The path travels in the arguments Bundle under "image_path", which onCreateView reads back.
     */
    public static FullScreenImageFragment newInstance(String imagePath) {
        FullScreenImageFragment fragment = new FullScreenImageFragment();
        Bundle args = new Bundle();
        args.putString("image_path", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    private void showActionBar() {
        this.actionBarHidden = false;
        this.actionBar.clearAnimation();
        this.actionBar.animate().alpha(1f).setDuration(200).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; below SDK 21 a platform light theme with no
        // action bar replaces the app's full-screen dialog style.
        int style = Build.VERSION.SDK_INT >= 21 ? R.style.App_Dialog_Fullscreen : android.R.style.Theme_DeviceDefault_Light_NoActionBar;
        this.setStyle(1, style);
    }

    @OnClick({R.id.backButton})
    public void goBack() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
        ButterKnife.bind(this, view);
        // Runs before the image loads, so the bar fades out over 200 ms as the dialog opens and
        // the first tap on the image shows it.
        this.hideActionBar();
        if(this.getArguments() != null && this.getArguments().containsKey("image_path")) {
            this.imagePath = this.getArguments().getString("image_path");
            Picasso.get().load(new File(this.imagePath)).into(this.imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onError(Exception error) {
                    Log.e(ThisApplication.appName, "error loading the image", error);
                    // The callback can arrive after the dialog has closed, so the toast and
                    // dismiss run only while the fragment is still attached.
                    if(FullScreenImageFragment.this.getContext() != null && FullScreenImageFragment.this.isAdded()) {
                        UiUtils.showToastResource(FullScreenImageFragment.this.getContext(), R.string.error_loading_image);
                        FullScreenImageFragment.this.dismiss();
                    }
                }

                @Override
                public void onSuccess() {
                    // Nudge the zoom so the view recalculates its bounds for the loaded image
                    FullScreenImageFragment.this.imageView.setZoom(0.99f);
                    FullScreenImageFragment.this.imageView.setZoom(1f);
                }
            });
            return view;
        }

        // With no path there is nothing to show, so the dialog closes, but the inflated view is
        // still returned to the framework.
        this.dismiss();
        return view;
    }

    @OnClick({R.id.imageView})
    public void onImageViewClick() {
        if(this.actionBarHidden) {
            this.showActionBar();
            return;
        }

        this.hideActionBar();
    }

    @OnClick({R.id.openInButton})
    public void openImageIn() {
        FileShareHelper.openFile(this.getActivity(), "Open image in", "image/*", this.imagePath);
    }

    @OnClick({R.id.shareButton})
    public void shareImage() {
        // When the helper returns no Uri, the tap does nothing.
        Uri uri = FileShareHelper.getContentUri(this.getContext(), new File(this.imagePath));
        if(uri != null) {
            FileShareHelper.shareFile(this.getActivity(), "Share image", "image/*", uri.toString());
        }
    }
}
