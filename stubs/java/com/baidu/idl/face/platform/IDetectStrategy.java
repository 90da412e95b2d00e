// Stand-in for the face capture SDK com.baidu.idl.face.platform (a camera SDK; not rebuilt here).
package com.baidu.idl.face.platform;

public interface IDetectStrategy {
    void setDetectStrategySoundEnable(boolean enable);
}
