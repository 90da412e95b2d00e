// Stand-in for the Bluetooth lock SDK com.ttlock.bl.sdk (a device; not served here): a lock found
// by a scan.
package com.ttlock.bl.sdk.api;

public class ExtendedBluetoothDevice {
}
