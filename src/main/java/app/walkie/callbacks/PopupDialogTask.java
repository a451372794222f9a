/*
 * Builds and shows a popup dialog from server data: a title, a message text, a WebView that loads
 * the given URL, and two buttons. The return button dismisses the dialog through
 * DialogDismissListener. The open button receives this task, and with it the link fields, through
 * ButtonClickListener.
 */
package app.walkie.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import app.walkietalkie.callbacks.DialogDismissListener;
import masih.vahida.privatewalkietalkie.R;

public final class PopupDialogTask implements Runnable {
    public final PopupPageListener owner;
    public final String title;
    public final String message;
    public final String url;
    public final String[] buttonLabels;
    public final String openLabel;
    public final String linkTarget;
    public final String linkType;

    public PopupDialogTask(PopupPageListener owner, String title, String message, String url, String[] buttonLabels, String openLabel, String linkTarget, String linkType) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.url = url;
        this.buttonLabels = buttonLabels;
        this.openLabel = openLabel;
        this.linkTarget = linkTarget;
        this.linkType = linkType;
    }

    @Override
    public void run() {
        Activity activity = this.owner.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.popup_page, null);
        builder.setView(dialogView);
        builder.setTitle(this.title);

        AlertDialog dialog = builder.create();
        // The dialog is shown before its views are filled in. The views are looked up on the
        // inflated view, which already exists at this point.
        dialog.show();

        // The return label goes to the view with id linkButton, and the open label goes to the
        // view with id closeButton.
        Button returnButton = dialogView.findViewById(R.id.linkButton);
        Button openButton = dialogView.findViewById(R.id.closeButton);
        TextView messageView = dialogView.findViewById(R.id.messageText);
        WebView webView = dialogView.findViewById(R.id.webview4);

        messageView.setText(this.message);
        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing
        // links to another app.
        webView.setWebViewClient(new WebViewClient());
        // A scale of 1, together with overview mode and a wide viewport, zooms the page out so its
        // full width fits the view.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.loadUrl(this.url);

        // Only slot 0 of buttonLabels is read; it is the only slot PopupPageListener fills.
        returnButton.setText(this.buttonLabels[0]);
        openButton.setText(this.openLabel);

        returnButton.setOnClickListener(new DialogDismissListener(dialog, 1));
        openButton.setOnClickListener(new ButtonClickListener(this, dialog, 10));
    }
}
