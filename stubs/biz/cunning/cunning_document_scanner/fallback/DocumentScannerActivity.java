// Stand-in for the document scanner plug-in's activity, which no registry here serves: it keeps
// the scanned pages, the page limit and the JPEG quality, finishes with an error, and hands a taken
// photo on with its corners (the whole photo: this stand-in detects no edges).
package biz.cunning.cunning_document_scanner.fallback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import app.ejur.R;

import java.util.ArrayList;
import java.util.function.Consumer;

public class DocumentScannerActivity extends Activity {
    /** The pages scanned so far. */
    public final ArrayList<Object> n0 = new ArrayList<>();
    /** The most pages a scan may hold. */
    public int j0 = 24;
    /** The JPEG quality of saved pages. */
    public int k0 = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_scanner);
        j0 = getIntent().getIntExtra("maxNumDocuments", j0);
        k0 = getIntent().getIntExtra("croppedImageQuality", k0);
    }

    /** Ends the scan with this error. */
    public final void p(String error) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("error", error));
        finish();
    }

    /** Hands a taken photo on to the handler with the document's corners. */
    public final void o(Bitmap photo, Consumer<Rect> handler) {
        handler.accept(new Rect(0, 0, photo.getWidth(), photo.getHeight()));
    }
}
