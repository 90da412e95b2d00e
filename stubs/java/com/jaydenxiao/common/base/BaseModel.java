// Stand-in for the com.jaydenxiao.common MVP base library (not served here): the model side.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
