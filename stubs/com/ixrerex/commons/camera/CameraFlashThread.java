// Stand-in for the card-scan SDK's flash check thread (the SDK is not served); CameraManager only
// interrupts it.
package com.ixrerex.commons.camera;

public class CameraFlashThread extends Thread {
}
