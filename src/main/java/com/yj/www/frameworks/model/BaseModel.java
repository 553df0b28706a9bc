package com.yj.www.frameworks.model;

import java.io.Serializable;

/**
 * 响应模型基类: 结果码及结果信息
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resultCode;
    private String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
