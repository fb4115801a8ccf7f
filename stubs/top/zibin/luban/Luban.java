package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Luban image compressor: decodes the image, scales it down and writes it as a
 * new JPEG file in the cache folder. Runs synchronously inside launch().
 */
public class Luban {

    /**
     * The longer side is halved (inSampleSize, a power of two) until it is at most 1280 px.
     */
    public static final int THIRD_GEAR = 3;

    private final Context mContext;
    private File mFile;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /**
     * THIRD_GEAR is the only gear, so its rule always applies.
     */
    public Luban putGear(int gear) {
        // The gear is ignored here, while the Luban library stores it and compresses by that
        // gear's rule.
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Calls onStart, then onSuccess with the new file, or onError on any failure.
     */
    public void launch() {
        // Callbacks fire on the calling thread before launch() returns, while the library
        // compresses on a background thread instead.
        mListener.onStart();
        File out = new File(mContext.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(opts);
            int longer = Math.max(opts.outWidth, opts.outHeight);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            while (longer / opts.inSampleSize > 1280) {
                opts.inSampleSize *= 2;
            }
            Bitmap bm = decode(opts);
            if (bm == null) {
                throw new IOException("Cannot decode " + mFile);
            }
            try (FileOutputStream os = new FileOutputStream(out)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bm.recycle();
        } catch (Exception e) {
            mListener.onError(e);
            return;
        }
        mListener.onSuccess(out);
    }

    /**
     * A missing file fails here with FileNotFoundException.
     */
    private Bitmap decode(BitmapFactory.Options opts) throws IOException {
        try (FileInputStream in = new FileInputStream(mFile)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
