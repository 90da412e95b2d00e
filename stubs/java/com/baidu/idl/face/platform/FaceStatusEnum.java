// Stand-in for the face capture SDK com.baidu.idl.face.platform (a camera SDK; not rebuilt here).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
