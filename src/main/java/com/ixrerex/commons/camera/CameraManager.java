/*
 * Drives an android.hardware.Camera preview onto a TextureView. Surface callbacks and public calls
 * queue runnables on one single-thread executor, so opening, configuring, stopping and releasing
 * the camera run off the UI thread in the order they were submitted. cameraAccessLock guards the
 * shared camera handle, the frame buffer and focus state, and the UI thread takes it when reading
 * parameters for flash and focus. setupPreview picks a preview size, computes display orientation
 * and a scale matrix that fills the view, and reports the geometry to ICameraCallback in
 * PreviewProperties. Frames reach the same callback through one reused buffer, so a new frame
 * arrives only after addCallbackBuffer queues the buffer again.
 */
package com.ixrerex.commons.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ixrerex.commons.PersistWith;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.utils.DeviceRotationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera manager
 */
public final class CameraManager implements TextureView.SurfaceTextureListener, View.OnClickListener, View.OnTouchListener {

    protected TextureView textureView;
    protected ICameraCallback cameraCallback;

    protected PreviewProperties previewProperties;

    protected ExecutorService executorService;

    protected DeviceRotationManager rotationManager;
    protected CameraFlashThread flashCheckThread;
    protected final Object flashCheckLock = new Object();

    /**
     * Index handed to Camera.open; set by setCameraFacing, changeCamera and getCameraWithId.
     */
    protected int cameraId;
    /**
     * Sensor orientation in degrees, copied from CameraInfo by getCameraWithId.
     */
    protected int orientation;

    protected Camera.Size previewSize;

    /**
     * Serializable width and height pair used in PreviewProperties; copy returns a separate
     * instance with the same values.
     */
    public static final class Size implements Serializable {
        public Size(int w, int h) {
            width = w;
            height = h;
        }
        public int width, height;

        public Size copy() {
            return new Size(width, height);
        }
    }

    /**
     * Geometry published to the callback by setupPreview. preview is the frame size as seen on
     * screen (width and height swapped in portrait), scaledPreview is the size the preview is
     * stretched to, and surface is the view size. previewFormat is replaced with the camera's
     * actual format.
     */
    @PersistWith("PreviewProperties")
    public static class PreviewProperties implements Serializable {
        private static final long serialVersionUID = 2336255597278613463L;

        public Size preview, scaledPreview, surface;
        public boolean frontFacing;
        public int previewFormat = 17; // ImageFormat.NV21
        public int orientation;
    }

    protected Camera camera;

    /*
     * synchronize access to camera
     */
    protected final Object cameraAccessLock = new Object();

    /**
     * Set once startPreview has started the camera, and cleared by StopCameraPreviewRunnable,
     * which stops the camera only while this is set.
     */
    protected boolean inPreview = false;
    /**
     * When true, the init and surface-change runnables configure the camera without starting the
     * preview; isPreviewRunning reports its negation.
     */
    protected boolean pausePreview = false;
    protected boolean frontFacing = false;
    protected boolean flashOn = false;

    /**
     * True when setupPreview chose auto or macro focus, so a tap triggers autoFocus instead of
     * setting focus areas.
     */
    protected boolean manualFocusEnabled = false;
    /**
     * True while an autoFocus request is pending; requestFocus does nothing until the callback or
     * a release clears it.
     */
    protected boolean focusing = false;
    protected boolean isFaceDetectionRunning = false;

    protected boolean enableFlashOnStartUp = false;

    /**
     * Frame buffer allocated on the first startPreview after a release and dropped by
     * ReleaseCameraRunnable.
     */
    protected byte[] callbackBuffer;

    /**
     * When null, setupPreview takes the largest preview size; otherwise it takes a size at least
     * this large in both dimensions.
     */
    protected Size requestedSize = null;

    /**
     * Build.MODEL values for which setupPreview skips the continuous focus modes and uses auto or
     * macro focus with tap-triggered autoFocus.
     */
    private static final String[] FALLBACK_AUTO_FOCUS_LIST = {
        "GT-I9100",
        "SPH-D710",
        "SGH-T989",
        "SCH-I605",
        "SAMSUNG-SGH-I727",
        "GT-I9100G",
        "SAMSUNG-SGH-I777",
        "SPH-D710BST",
        "GT-I9100P",
        "GT-I9100T",
        "SGH-S959G",
        "SGH-T989D",
        "SGH-I727R",
        "GT-I9100M",
        "SPH-D710VMUB",
        "SAMSUNG-SGH-T989",
        "SGH-I757M",
        "SGH-I777",
        "GT-I9210",
        "GT-I9105P",
        "GT-I9105",
        "GT-I9105I",
        "GT-I9105G",
        "SAMSUNG-SGH-I717",
        "SGH-T879",
        "SGH-I717M",
        "SGH-I717R",
        "GT-N7000",
        "GT-N7005",
        "DROIDX"
    };

    /**
     * Registers this object for surface, click and touch events and chooses the camera id by
     * facing before any surface callback can queue an init. The executor is created here and
     * reused for every camera job.
     */
    public CameraManager(TextureView _textureView, ICameraCallback _cameraCallback, DeviceRotationManager _rotationManager, boolean _frontFacing, boolean _enableFlashOnStartUp) {
        textureView = _textureView;
        textureView.setSurfaceTextureListener(this);
        textureView.setOpaque(false);
        textureView.setOnClickListener(this);
        textureView.setOnTouchListener(this);

        setCameraFacing(_frontFacing);

        cameraCallback = _cameraCallback;
        rotationManager = _rotationManager;

        enableFlashOnStartUp = _enableFlashOnStartUp;

        executorService = Executors.newSingleThreadExecutor();
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }


    /**
     * Callback when the surface is first available
     */
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // open the camera on the executor thread
        executorService.submit(new InitCameraRunnable(surfaceTexture, width, height, rotationManager.isScreenPortrait(),
                rotationManager.getDisplayRotation()));
    }

    /**
     * Reads the view's current texture and size instead of the arguments and queues a
     * reconfiguration of the already open camera.
     */
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        executorService.submit(new SurfaceChangedRunnable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight(),
                rotationManager.isScreenPortrait(), rotationManager.getDisplayRotation()));
    }

    /**
     * Queues a stop and then a release, keeping the current pause state. Returning true tells the
     * TextureView that the texture may be released now.
     */
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopPreview(pausePreview);
        destroy();
        return true;
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

    /**
     * Sets the camera facing and determines its camera id
     */
    private void setCameraFacing(boolean _front) {
        /*
         * find the correct camera
         */
        cameraId = 0;
        // Picks the first camera whose facing matches the request. If none matches, cameraId stays
        // 0.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // Overwritten for each camera inspected, so after the loop it describes the matched
            // camera or, with no match, the last one checked.
            frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

            if (_front && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            } else if (!_front && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
    }

    public static boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    public final void toggleFlash() {
        setFlash(!flashOn);
    }

    public final boolean isFrontFacing() {
        return frontFacing;
    }

    public final boolean isFlashOn() {
        return flashOn;
    }

    public final boolean isFocusing() {
        // Only reports pending focus in manual focus mode, since only that mode sets focusing.
        return manualFocusEnabled && focusing;
    }

    public final boolean isFlashSupported() {
        synchronized (cameraAccessLock) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> flashModes = parameters.getSupportedFlashModes();
                // Torch or plain flash mode both count as support; a camera that lists no flash
                // modes returns null here and is treated as unsupported.
                return flashModes != null &&
                        (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) ||
                         flashModes.contains(Camera.Parameters.FLASH_MODE_ON));
            } else {
                return false;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // A tap without coordinates focuses on the centre of the view.
        requestFocus(textureView.getWidth() / 2, textureView.getHeight() / 2);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled, and only while the preview is not paused; returning false
        // lets the view's own touch handling, which dispatches onClick, run as well.
        if (!pausePreview) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    requestFocus(x, y);
                    if (cameraCallback != null) {
                        cameraCallback.onManualRefocus(x, y);
                    }
                    break;
            }
        }
        // don't consume the event
        return false;
    }

    /**
     * Maps view coordinates into the camera's -1000 to 1000 area space, for example x 270 in a
     * 1080-wide view becomes 0.25 * 2000 - 1000 = -500, and builds a 100-unit square around that
     * point. In manual focus mode the coordinates are not used and only autoFocus runs. Otherwise
     * the square becomes the focus and metering area where the camera supports any, and failures
     * from setParameters are printed and ignored.
     */
    public final void requestFocus(final int x, final int y) {
        final int previewWidth = textureView.getWidth();
        final int previewHeight = textureView.getHeight();
        float x_fl = (float) x / (float) previewWidth;
        float y_fl = (float) y / (float) previewHeight;

        final int rectX = (int) (x_fl * 2000 - 1000);
        final int rectY = (int) (y_fl * 2000 - 1000);

        synchronized (cameraAccessLock) {
            if (manualFocusEnabled && !focusing && camera != null) {
                focusing = true;
                camera.autoFocus(autoFocusCallback);
            } else if (!manualFocusEnabled && !focusing && camera != null) {
                Rect focusRect = new Rect(rectX - 50, rectY - 50, rectX + 50, rectY + 50);
                List<Camera.Area> focusList = new ArrayList<Camera.Area>();
                Camera.Area focusArea = new Camera.Area(focusRect, 1);
                focusList.add(focusArea);
                try {
                    Camera.Parameters areaParameters = camera.getParameters();
                    if (areaParameters.getMaxNumFocusAreas() > 0) {
                        areaParameters.setFocusAreas(focusList);
                    }
                    if (areaParameters.getMaxNumMeteringAreas() > 0) {
                        areaParameters.setMeteringAreas(focusList);
                    }
                    camera.setParameters(areaParameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * AutoFocusCallback
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        // Clearing the flag lets the next tap start a new autoFocus; it runs without
        // cameraAccessLock.
        @Override
        public final void onAutoFocus(boolean success, Camera camera) {
            focusing = false;
        }
    };

    /**
     * Torch mode is preferred over plain flash mode. flashOn only changes when a camera is open
     * and supports flash, so calls made before the camera opens have no effect on the stored
     * state.
     */
    public final void setFlash(boolean flashOn) {

        synchronized (cameraAccessLock) {
            // isFlashSupported takes cameraAccessLock again; Java monitors are reentrant, so this
            // thread already holding it is allowed.
            if (camera != null && isFlashSupported()) {

                this.flashOn = flashOn;

                Camera.Parameters parameters = camera.getParameters();

                List<String> flashModes = parameters.getSupportedFlashModes();
                if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                } else if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
                }
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * If the camera fails to start, the error goes to the callback and pausePreview is cleared,
     * but inPreview stays false and no buffer is queued.
     */
    public final void startPreview() {
        synchronized (cameraAccessLock) {
            if (camera != null) {
                try {
                    camera.startPreview();
                } catch (Exception e) { // message is not interesting.
                    if (cameraCallback != null) {
                        cameraCallback.onCameraError();
                    }
                    pausePreview = false;
                    return;
                }

                if (callbackBuffer == null) {
                    // NV21 uses 12 bits per pixel, so a 1280x720 preview needs 1280 * 720 * 12 / 8
                    // = 1,382,400 bytes. The buffer is kept until release, so later restarts reuse
                    // it.
                    callbackBuffer = new byte[previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
                }

                camera.addCallbackBuffer(callbackBuffer);

                // cameraCallback is passed as the camera's preview callback, so ICameraCallback
                // must be a Camera.PreviewCallback.
                camera.setPreviewCallbackWithBuffer(cameraCallback);

                inPreview = true;
            }

            // Cleared even when no camera is open, so a later init or surface change starts the
            // preview.
            pausePreview = false;
        }
    }

    /**
     * Consumers call this after processing a frame to hand the shared buffer back to the camera;
     * without it, frame delivery stops after one frame.
     */
    public final void addCallbackBuffer() {
        synchronized (cameraAccessLock) {
            if (camera != null && callbackBuffer != null) {
                camera.addCallbackBuffer(callbackBuffer);
            }
        }
    }

    /**
     * The stop runs later on the executor, but pausePreview is set immediately on the calling
     * thread, so isPreviewRunning reflects the request at once.
     */
    public final void stopPreview(boolean pause) {
        executorService.submit(new StopCameraPreviewRunnable());
        pausePreview = pause;
    }

    public final boolean isPreviewRunning() {
        return !pausePreview;
    }

    /**
     * The release is queued behind any earlier stop or init; the flash check thread is interrupted
     * directly on the calling thread.
     */
    public final void destroy() {
        executorService.submit(new ReleaseCameraRunnable());

        synchronized (flashCheckLock) {
            if (flashCheckThread != null) {
                flashCheckThread.interrupt();
                flashCheckThread = null;
            }
        }
    }

    /**
     * Cycles through camera ids with wrap-around, for example 1 becomes 2 and then 0 with two
     * cameras. Stop, release and init are queued in that order on the single executor, so the new
     * camera opens only after the old one is released.
     */
    public final void changeCamera() {
        try {
            int cameraCount = Camera.getNumberOfCameras();
            if (cameraCount > 0) {
                cameraId++;
                if (cameraId >= cameraCount) {
                    cameraId = 0;
                }
                stopPreview(false);
                destroy();
                executorService.submit(new InitCameraRunnable(textureView.getSurfaceTexture(), textureView.getWidth(),
                        textureView.getHeight(), rotationManager.isScreenPortrait(),
                        rotationManager.getDisplayRotation()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reconfigures the open camera for the view's current size and rotation without reopening it.
     */
    public final void reinitCamera() {
        executorService.submit(new SurfaceChangedRunnable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight(),
                rotationManager.isScreenPortrait(), rotationManager.getDisplayRotation()));
    }

    /**
     * Opens the camera and enables the flash on start up if requested
     */
    private void openCamera() {
        // get new camera
        synchronized (cameraAccessLock) {
            // Stores the opened camera, or null when opening failed; getCameraWithId also updates
            // cameraId, frontFacing and orientation.
            camera = getCameraWithId(cameraId);
        }

        boolean flashSupported = isFlashSupported();
        if (flashSupported && enableFlashOnStartUp) {
            setFlash(true);
        }

        // onCameraAvailable is posted to the view so it runs on the UI thread rather than the
        // executor thread.
        if (cameraCallback != null && camera != null) {
            textureView.post(new Runnable() {
                @Override public final void run() {
                    cameraCallback.onCameraAvailable();
                }
            });
        }
    }

    /**
     * Configures focus mode, preview size, orientation and scaling of the preview
     */
    private void setupPreview(SurfaceTexture surface, int width, int height, boolean isPortrait, int displayRotation) {
        // Returns early when no camera is open; a failure to attach the texture is logged and
        // configuration continues. Both callers already hold cameraAccessLock, so the camera
        // cannot change after this block ends.
        synchronized (cameraAccessLock) {
            if (camera != null) {
                try {
                    camera.setPreviewTexture(surface);
                } catch (Throwable t) {
                    Log.e();
                }
            } else {
                return;
            }
        }

        Camera.Parameters parameters = camera.getParameters();

        boolean fallbackAutoFocus = Arrays.asList(FALLBACK_AUTO_FOCUS_LIST).contains(Build.MODEL);

        // Focus mode priority is continuous picture, continuous video, auto, then macro. The
        // continuous modes are skipped for listed models, and if no mode matches,
        // manualFocusEnabled keeps its earlier value.
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            if (!fallbackAutoFocus && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                manualFocusEnabled = false;
            } else if (!fallbackAutoFocus && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                manualFocusEnabled = false;
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                manualFocusEnabled = true;
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                manualFocusEnabled = true;
            }
        }

        if (requestedSize == null) {
            // use largest preview size
            previewSize = parameters.getSupportedPreviewSizes().get(0);
            // Keeps a size only if it is at least as large in both dimensions as the current best.
            // For the list 640x480, 1920x1080, 1280x720 this ends at 1920x1080, and the result
            // depends on list order.
            for (Camera.Size currentSize : parameters.getSupportedPreviewSizes()) {
                if (currentSize.width >= previewSize.width && currentSize.height >= previewSize.height) {
                    previewSize = currentSize;
                }
            }
        } else {
            // Picks the last listed size at least as large as the request in both dimensions, or
            // the first listed size if none qualifies. A 1280x720 request against 640x480,
            // 1920x1080, 1280x720 gives 1280x720.
            previewSize = parameters.getSupportedPreviewSizes().get(0);
            for (Camera.Size currentSize : parameters.getSupportedPreviewSizes()) {
                if (currentSize.width >= requestedSize.width && currentSize.height >= requestedSize.height) {
                    previewSize = currentSize;
                }
            }
        }

        previewProperties = new PreviewProperties();

        float screenRatio;
        // ratio of the long screen edge to the short one
        if (width > height) {
            screenRatio = (float) width / (float) height;
        } else {
            screenRatio = (float) height / (float) width;
        }

        try {
            // Sets a vendor-specific metering key; any exception is ignored so configuration goes
            // on.
            parameters.set("metering", "center");
        } catch (Exception e) {
            // ignore
        }

        float scaleX = 1.0f;
        float scaleY = 1.0f;

        int newPreviewWidth = 0;
        int newPreviewHeight = 0;

        if (previewSize != null) {
            // we need to compare width to height here, so we don't need to care about device rotation here
            float previewRatio = (float) previewSize.width / (float) previewSize.height;

            // Camera sizes are landscape, so in portrait the preview is recorded with width and
            // height swapped. The axis whose ratio falls short is stretched. For a 1080x1920 view
            // (ratio 1.778) and a 1440x1080 preview (ratio 1.333), the width becomes 1920 / 1.333
            // = 1440, so scaleX = 1440 / 1080 = 1.333 and the sides are clipped.
            if (isPortrait) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                previewProperties.preview = new Size(previewSize.height, previewSize.width);
                // set correct scale so view is filling the screen (but may be clipped -> because of aspect ratios)
                if (previewRatio >= screenRatio) {
                    scaleX = 1.0f;
                    newPreviewHeight = (int) ((float) previewSize.width / (float) previewSize.height * width);
                    scaleY = (float) newPreviewHeight / (float) height;
                    newPreviewWidth = width;
                } else if (previewRatio < screenRatio) {
                    newPreviewWidth = (int) ((float) height / ((float) previewSize.width / (float) previewSize.height));
                    scaleX = (float) newPreviewWidth / (float) width;
                    scaleY = 1.0f;
                    newPreviewHeight = height;
                }
            } else {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                previewProperties.preview = new Size(previewSize.width, previewSize.height);
                // Landscape mirrors the portrait case. For a 1920x1080 view and a 1440x1080
                // preview, the height becomes 1920 / 1.333 = 1440, giving scaleY = 1.333 and
                // clipping top and bottom.
                if (previewRatio <= screenRatio) {
                    scaleX = 1.0f;
                    newPreviewHeight = (int) ((float) width / ((float) previewSize.width / (float) previewSize.height));
                    scaleY = (float) newPreviewHeight / (float) height;
                    newPreviewWidth = width;
                } else if (previewRatio > screenRatio) {
                    newPreviewWidth = (int) ((float) previewSize.width / (float) previewSize.height * height);
                    scaleX = (float) newPreviewWidth / (float) width;
                    scaleY = 1.0f;
                    newPreviewHeight = height;
                }
            }

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            int rotation = 0;
            // Converts the Surface rotation constant into degrees; any other value is treated as
            // 0.
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    rotation = 0;
                    break;
                case Surface.ROTATION_90:
                    rotation = 90;
                    break;
                case Surface.ROTATION_180:
                    rotation = 180;
                    break;
                case Surface.ROTATION_270:
                    rotation = 270;
                    break;
            }

            // Front cameras add the display rotation and then invert the result to undo mirroring:
            // sensor 270 at rotation 0 gives (360 - 270) % 360 = 90. Back cameras subtract it:
            // sensor 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0.
            int result;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (cameraInfo.orientation + rotation) % 360;
                result = (360 - result) % 360;
            } else {
                result = (cameraInfo.orientation - rotation + 360) % 360;
            }

            camera.setDisplayOrientation(result);

            // Parameters, including focus mode and preview size, are applied only here, after the
            // orientation is set.
            camera.setParameters(parameters);

            previewProperties.orientation = result;
        }

        previewProperties.scaledPreview = new Size(newPreviewWidth, newPreviewHeight);
        previewProperties.surface = new Size(width, height);
        previewProperties.frontFacing = frontFacing;
        previewProperties.previewFormat = parameters.getPreviewFormat();

        if (cameraCallback != null) {
            // Called on the executor thread with the new geometry, before the view transform is
            // applied.
            cameraCallback.onPreviewAvailable(previewProperties);
        }

        final Matrix matrix = new Matrix();
        // Scaling around the view centre makes any clipping equal on both sides.
        matrix.setScale(scaleX, scaleY, (float) width / 2.0f, (float) height / 2.0f);

        // The transform is posted because the view must be changed on the UI thread.
        textureView.post(new Runnable() {
            public void run() {

                textureView.setTransform(matrix);
            }
        });
    }


    /**
     * Captures surface, size and rotation when queued. run opens and configures the camera and
     * starts the preview unless paused, all while holding cameraAccessLock so no other job can use
     * the camera midway.
     */
    public final class InitCameraRunnable implements Runnable {

        SurfaceTexture surface;
        int width;
        int height;
        boolean isPortrait;
        int displayRotation;

        public InitCameraRunnable(SurfaceTexture _surface, int _width, int _height,
                                  boolean _isPortrait, int _displayRotation) {
            surface = _surface;
            width = _width;
            height = _height;
            isPortrait = _isPortrait;
            displayRotation = _displayRotation;
        }

        public final void run() {
            synchronized (cameraAccessLock) {
                openCamera();
                setupPreview(surface, width, height, isPortrait, displayRotation);

                if (!pausePreview) {
                    startPreview();
                }
            }
        }

    }

    /**
     * Only acts when a camera is open. The callback hears onStopPreview before the camera stops,
     * then the preview is reconfigured and restarted unless paused.
     */
    public final class SurfaceChangedRunnable implements Runnable {

        SurfaceTexture surface;
        int width;
        int height;
        boolean isPortrait;
        int displayRotation;

        public SurfaceChangedRunnable(SurfaceTexture _surface, int _width, int _height,
                                      boolean _isPortrait, int _displayRotation) {
            surface = _surface;
            width = _width;
            height = _height;
            isPortrait = _isPortrait;
            displayRotation = _displayRotation;
        }

        public final void run() {
            synchronized (cameraAccessLock) {
                if (camera != null) {
                    if (cameraCallback != null) {
                        cameraCallback.onStopPreview();
                    }

                    camera.stopPreview();

                    setupPreview(surface, width, height, isPortrait, displayRotation);

                    if (!pausePreview) {
                        startPreview();
                    }
                }
            }
        }

    }

    public final class StopCameraPreviewRunnable implements Runnable {

        public final void run() {
            // The flash is turned off before the preview stops.
            setFlash(false);

            synchronized (cameraAccessLock) {
                if (inPreview) {
                    if (camera != null) {
                        camera.stopPreview();
                    }
                }
            }
            // Cleared even when no camera was open, so the next stop does not call stopPreview
            // again.
            inPreview = false;
        }

    }

    /**
     * Besides closing the camera, clears the pending focus flag so the next camera's taps are not
     * blocked, and drops the buffer so the next startPreview allocates one for the new preview
     * size.
     */
    public final class ReleaseCameraRunnable implements Runnable {

        public final void run() {
            synchronized (cameraAccessLock) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                    focusing = false;
                }

                if (callbackBuffer != null) {
                    callbackBuffer = null;
                }
            }
        }

    }


    /**
     * Out-of-range ids fall back to 0, and the chosen id, facing and sensor orientation are stored
     * in the fields before opening. Returns null if opening still fails when time runs out.
     */
    private Camera getCameraWithId(int wishedCameraId) {
        Camera cam = null;

        int numberOfCameras = getNumberOfCameras();

        if (numberOfCameras <= 0) {
            wishedCameraId = 0;
        }
        if (wishedCameraId >= numberOfCameras) {
            wishedCameraId = 0;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        cameraId = wishedCameraId;
        Camera.getCameraInfo(cameraId, cameraInfo);
        frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

        orientation = cameraInfo.orientation;

        Throwable camError = null;
        long wishUntilTime = System.currentTimeMillis() + 2000;
        // retry opening the camera for up to two seconds
        do {
            try {
                cam = Camera.open(wishedCameraId);
            } catch (Throwable t) {
                camError = t;
            }
        } while (cam == null && System.currentTimeMillis() - wishUntilTime <= 0);

        // camError holds only the last failure, and the error is reported only when some attempt
        // threw.
        if (cam == null && camError != null) {
            cameraCallback.onCameraError();
        }

        return cam;
    }
}
