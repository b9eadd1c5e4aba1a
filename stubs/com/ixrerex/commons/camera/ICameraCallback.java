// Stand-in for the card-scan SDK's camera callback (the SDK is not served): what CameraManager
// tells its user, preview frames included.
package com.ixrerex.commons.camera;

import android.hardware.Camera;

public interface ICameraCallback extends Camera.PreviewCallback {
	void onCameraAvailable();

	void onPreviewAvailable(CameraManager.PreviewProperties previewProperties);

	void onStopPreview();

	void onCameraError();

	void onManualRefocus(int x, int y);
}
