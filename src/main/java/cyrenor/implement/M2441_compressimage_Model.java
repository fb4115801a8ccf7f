/*
 * Compresses an image file from the app's data area in place. A script first calls loadFile, which
 * resolves the name to a full path, stores it in FilePath and mFile, and records the byte count
 * from available() in mFileSize. execute reads those fields, so it must come after loadFile. When
 * the EXIF orientation is 90, 180 or 270 degrees, execute rewrites the file upright and then hands
 * it to Luban with THIRD_GEAR. Results reach the script only as "start", "error" and "success"
 * events, fired by the inner listener, which copies the compressed output over the source when its
 * size differs from mFileSize.
 */
package cyrenor.implement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import core.DoServiceContainer;
import core.helper.DoJsonHelper;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoSingletonModule;

import cyrenor.define.M2441_compressimage_IMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 自定义扩展SM组件Model实现，继承DoSingletonModule，并实现M2441_compressimage_IMethod接口方法；
 * 同步方法loadFile、execute通过invokeSyncMethod按方法名分发。
 */
public class M2441_compressimage_Model extends DoSingletonModule implements M2441_compressimage_IMethod {

    /**
     * Dispatches the two synchronous script methods by name and returns true for them. Any other
     * name goes to the parent, whose return value tells the caller whether it was handled. execute
     * takes no parameters and writes nothing into _invokeResult; its outcome arrives only as
     * events.
     */
    @Override
    public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        if ("loadFile".equals(_methodName)) {
            this.loadFile(_dictParas, _scriptEngine, _invokeResult);
            return true;
        } else if ("execute".equals(_methodName)) {
            this.execute();
            return true;
        }
        return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
    }

    /**
     * 异步方法，本组件没有自定义的异步方法，直接交给父类处理<br>
     * 参数解释：@_dictParas:传递进来的参数集合（K,V）；@_scriptEngine:当前Page JS上下文环境；@_callbackFuncName回调函数名；
     */
    @Override
    public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
        return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
    }

    /**
     * Set by loadFile and read by execute; it stays null until loadFile has run.
     */
    private String FilePath; // 源文件路径
    private OnCompressListener mCompressListener;
    /**
     * Also the target that the listener overwrites with the compressed output.
     */
    private File mFile; // 源文件
    private Context mContext; // 应用上下文
    private Luban mLuban;
    /**
     * Taken from FileInputStream.available() at load time; onSuccess compares the compressed
     * file's available() with it to decide whether to copy.
     */
    private int mFileSize; // 源文件大小
    private String TAG = "CompressImage";

    /**
     * Takes the application context from the page view factory's current page or root activity, so
     * one of them must exist when the module is built; Luban.get binds the compressor to that
     * context.
     */
    public M2441_compressimage_Model() throws Exception{
        super();
        mContext = DoServiceContainer.getPageViewFactory().getAppContext().getApplicationContext();
        mLuban = Luban.get(mContext);
    }

    @Override
    public void loadFile(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        Log.d(TAG, _dictParas.toString());
        // A missing "file" key yields the empty default.
        String _file = DoJsonHelper.getString(_dictParas, "file", "");
        // An empty name records an error but does not return, so the path lookup below still runs.
        if (_file.isEmpty()) {
            _invokeResult.setError("file variable is empty.");
        }
        try {
            // Maps the script-visible name to an absolute path in the current app's data file
            // system.
            FilePath = _scriptEngine.getCurrentApp().getDataFS().getFileFullPathByName(_file);
            Log.d(TAG, "Load File: " + FilePath);
            mFile = new File(FilePath);
            FileInputStream srcFile = new FileInputStream(mFile);
            // On a fresh local file stream, nothing has been read yet, so available() here equals
            // the whole file length.
            mFileSize = srcFile.available();
            Log.d(TAG, "File Size:" + mFileSize);
            srcFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty name keeps its own message.
            if (_invokeResult.getError() == null)
                _invokeResult.setException(e);
        }
    }

    /**
     * Rotation is applied before compression by saving the rotated bitmap as JPEG over the source
     * file, so the compressor receives upright pixels.
     */
    @Override
    public void execute() {
        try {
            Log.d(TAG, "Start Compress Image.");
            // Zero for normal orientation, for unknown codes or for unreadable EXIF; in those
            // cases the file goes to Luban unchanged.
            int degree = getBitmapDegree(FilePath);
            if (degree != 0) {
                Bitmap bm;
                try (FileInputStream is = new FileInputStream(FilePath)) {
                    Bitmap fbmp = BitmapFactory.decodeFile(FilePath);
                    // rotateBitmapByDegree recycles fbmp whenever it returns a new bitmap, so fbmp
                    // must not be used after this line.
                    bm = rotateBitmapByDegree(fbmp, degree);
                }
                try (FileOutputStream os = new FileOutputStream(FilePath)) {
                    // Overwrites the source at JPEG quality 100; Bitmap.compress writes no EXIF
                    // orientation tag, so the now upright pixels are not turned a second time.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                }
                mFile = new File(FilePath);
            }
            // Each run creates a fresh listener, so its DoInvokeResult is not shared between runs.
            mLuban.load(mFile).putGear(Luban.THIRD_GEAR).setCompressListener(new mCompressListener()).launch();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures before launch reach the script the same way as compressor errors: an
            // "error" event carrying the exception message.
            new mCompressListener().onError(e);
            Log.d(TAG,e.getMessage());
        }
    }

    /**
     * 读取图片属性：旋转的角度
     * @param imagePath 图片绝对路径
     * @return degree旋转的角度
     */
    private int getBitmapDegree(String imagePath) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(imagePath);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG,"ExifInterface [ImageOrientation]:" + orientation);
            // Only the three pure rotation codes map to a degree. Mirrored or transposed codes
            // fall through and leave 0, as does a missing tag through the ORIENTATION_NORMAL
            // default.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            // An unreadable file counts as not rotated.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     * @param bm 需要旋转的图片
     * @param degree 旋转的角度
     * @return bm 旋转后的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // createBitmap shifts the rotated bounds back to start at zero. For example, a 90 degree
        // turn of a 400x300 bitmap yields a 300x400 bitmap.
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // On OutOfMemoryError returnBm is still null, and the unrotated input is returned instead.
        if (returnBm == null) {
            returnBm = bm;
        }
        // The input is recycled only when a distinct bitmap was produced; createBitmap may hand
        // back the same instance, which must stay usable.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Turns Luban callbacks into module events; every event from one instance carries the same
     * DoInvokeResult, keyed by the module's unique key.
     */
    private class mCompressListener implements OnCompressListener {

        private DoInvokeResult invokeResult = new DoInvokeResult(getUniqueKey());

        @Override
        public void onError(Throwable e) {
            invokeResult.setError(e.getMessage());
            getEventCenter().fireEvent("error", invokeResult);
        }

        @Override
        public void onStart() {
            invokeResult.setResultText("Start Compress Image.");
            getEventCenter().fireEvent("start", invokeResult);
        }

        @Override
        public void onSuccess(File iFile) {
            Log.d(TAG, iFile.toString());
            try {
                FileInputStream inStream = new FileInputStream(iFile.getAbsolutePath()); //输入流
                Log.d(TAG, "Read compress image:" + iFile.getAbsolutePath() + ", Size:" + inStream.available());

                // Copies only when the sizes differ. For example, a 2,000,000 byte source
                // compressed to 350,000 bytes is copied over the source; when the sizes match,
                // only the stream is closed and the source is left as it is.
                if (inStream.available() != mFileSize) {
                    // Opening mFile for output truncates it, and transferTo then writes the whole
                    // compressed file from position 0.
                    FileOutputStream outStream = new FileOutputStream(mFile);
                    FileChannel inChannel = inStream.getChannel();
                    FileChannel outChannel = outStream.getChannel(); //得到对应的文件通道
                    inChannel.transferTo(0, inChannel.size(), outChannel); //将压缩后的文件覆盖源文件
                    inStream.close();
                    outStream.close();

                    FileInputStream oFile = new FileInputStream(mFile);
                    Log.d(TAG, "Comporess file size: " + oFile.available());
                    oFile.close();
                } else {
                    inStream.close();
                }
                // Result 0 is set only when the size check and any copy finished without
                // exception; otherwise the error text is set instead.
                invokeResult.setResultInteger(0);
            } catch (Exception e) {
                e.printStackTrace();
                invokeResult.setError(e.getMessage());
            } finally {
                // "success" fires after a failure too, so listeners tell the two apart by the
                // result's error.
                getEventCenter().fireEvent("success", invokeResult);
            }
        }
    }
}
