// Stand-in for the update dialog library com.open.hule.library (not served here): shows the
// app's update layout filled with the update's texts. Its views are found by their names in that
// layout: tvTitle, tvContentTitle, tvVersion, tvSize, tvContent, btnConfirm, btnCancel. Confirm
// opens the download address; a forced update can't be dismissed.
package com.open.hule.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.open.hule.library.entity.AppUpdate;

public class UpdateManager {
    private View view;

    public void startUpdate(Context context, AppUpdate update) {
        view = LayoutInflater.from(context).inflate(update.getUpdateResourceId(), null);
        boolean force = update.getForceUpdate() == 1;
        setText("tvTitle", context.getString(update.getUpdateTitle()));
        setText("tvContentTitle", context.getString(update.getUpdateContentTitle()));
        setText("tvVersion", update.getNewVersionCode());
        setText("tvSize", update.getFileSize());
        setText("tvContent", update.getUpdateInfo());
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(!force).create();
        find("btnConfirm").setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getNewVersionUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (!force) {
                dialog.dismiss();
            }
        });
        View cancel = find("btnCancel");
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private View find(String name) {
        Context context = view.getContext();
        return view.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    private void setText(String name, String text) {
        ((TextView) find(name)).setText(text);
    }
}
