package unnamed;

import android.app.Activity;
import android.content.Intent;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hands a scan step's result to the activity on its UI thread: the saved pages' URIs end the
 * scan (kind 0), a cropped page joins the pages (kind 1); an error ends the scan with it.
 */
public final class ResultDelivery implements Runnable {
    public final DocumentScannerActivity activity;
    public final Serializable result;
    public final int kind;

    public ResultDelivery(DocumentScannerActivity activity, Serializable result, int kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An error is checked first, whatever the kind.
        if (result instanceof ErrorResult) {
            activity.p(((ErrorResult) result).error.getMessage());
        } else if (kind == 0) {
            // Kind 0 expects an ArrayList of String under "pages".
            activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("pages", (ArrayList<String>) result));
            activity.finish();
        } else {
            // Any kind other than 0 takes the result to be an ImageResult.
            ImageResult page = (ImageResult) result;
            activity.o(page.bitmap, corners -> activity.n0.add(new DocumentPage(page.imagePath, corners)));
        }
    }
}
