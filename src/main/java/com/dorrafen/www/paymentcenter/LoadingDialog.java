/*
 * Dialog whose content is an inflated layout with a title, a message and a frame-animated loading
 * image. Callers set the title and message on a Builder, then call create. create inflates the
 * layout, fills the texts, starts the animation and returns the dialog without showing it.
 */
package com.dorrafen.www.paymentcenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog{
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the title and message until create runs, so setters called after create do not affect
     * a dialog already built.
     */
    public static class Builder {
        private Context mContext;

        private String title;
        private String message;

        public Builder(Context context) {
            this.mContext = context;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext, R.style.paymentcenter_custom_dialog_dialogStyle);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.paymentcenter_loading_dialog, null);

            TextView toastTitleTextView =  ((TextView) contentView.findViewById(R.id.toast_title));
            // A title or message that was never set is still null here, and it is passed to
            // setText as is.
            toastTitleTextView.setText(title);

            TextView toastContentTextView = ((TextView) contentView.findViewById(R.id.toast_content));
            toastContentTextView.setText(message);

            ImageView imageView = (ImageView) contentView.findViewById(R.id.toast_img1);
            imageView.setImageResource(R.drawable.paymentcenter_anim_loading);

            // The cast assumes the drawable resource inflates to an AnimationDrawable. Otherwise
            // create fails with a ClassCastException.
            AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();

            // The animation is started before the dialog is shown, so the frames are already
            // running on first display.
            frameAnimation.start();

            dialog.setContentView(contentView);
            return dialog;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
