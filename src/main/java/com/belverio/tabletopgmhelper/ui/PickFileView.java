/*
 * A tappable row that shows an icon and the name of a picked file, or a placeholder prompt.
 * setupPicker sets the icon and makes a tap start a file picker through the given fragment when
 * storage read permission is granted. setFile shows the chosen file's name, and getFileName reads
 * back whatever the label shows.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.io.File;

public class PickFileView extends FrameLayout {
    @BindView(R.id.iconImageView)
    ImageView icon;
    @BindView(R.id.mainLayout)
    View mainLayout;
    @BindView(R.id.pickFileTextView)
    TextView textView;

    public PickFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.pick_file_view, this);
        ButterKnife.bind(this);
        this.showPlaceholder();
    }

    public String getFileName() {
        // Returns the label text, so before any file is set this is the placeholder prompt, not an
        // empty string.
        return this.textView.getText().toString();
    }

    public void setFile(Uri uri) {
        // Only the last path segment is shown: a Uri path of /docs/maps/cave.pdf shows cave.pdf.
        this.textView.setText(new File(uri.getPath()).getName());
    }

    public void setFile(String filename) {
        this.textView.setText(new File(filename).getName());
    }

    public void setupPicker(final Fragment fragment, final String type, int iconResource) {
        this.icon.setImageDrawable(this.getResources().getDrawable(iconResource));
        this.mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is PackageManager.PERMISSION_GRANTED; this code only checks the permission and
                // never requests it.
                if(ContextCompat.checkSelfPermission(PickFileView.this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    UiUtils.showMessage(PickFileView.this.getContext(), "Unable to load the file - permission was not granted.");
                }
                else {
                    // The picker is started from the fragment with request code 5000 and the given
                    // MIME type.
                    FileShareHelper.pickFileFromFragment(fragment, 5000, type, "android.intent.action.GET_CONTENT");
                }
            }
        });
    }

    public void showPlaceholder() {
        this.textView.setText("Click here to pick the file");
    }
}
