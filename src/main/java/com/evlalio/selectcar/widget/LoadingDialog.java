/*
 * Dialog that shows the DialogLoadingBinding layout with no title bar and a transparent window
 * background, so only the layout's own content appears; setText replaces its message.
 */
package com.evlalio.selectcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.evlalio.selectcar.databinding.DialogLoadingBinding;

/**
 * 加载中对话框（布局dialog_loading）
 */
public class LoadingDialog extends Dialog {
    private DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The transparent background is applied only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setText(String text) {
        binding.tvLoadingDialogText.setText(text);
    }
}
