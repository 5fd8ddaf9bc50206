// Stand-in for Baidu face SDK's FaceStatusEnum (com.baidu.idl.face.platform): outcomes of a liveness pass.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
