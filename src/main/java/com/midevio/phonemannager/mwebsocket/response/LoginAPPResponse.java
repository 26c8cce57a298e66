/*
 * Holds the reply to an app login: request type, result code, user id, user name, department,
 * group, company id and the audio upload path, all as strings with no checks.
 */
package com.midevio.phonemannager.mwebsocket.response;

public class LoginAPPResponse {
    private String infotype;//	对应请求的接口
    /**
     * As in the dial-out reply, "0" is success and the value is compared as text.
     */
    private String result;//	执行结果，                  //	 0：执行成功，                   //	1：执行错误
    /**
     * The capitalised field names differ in case from the setter parameters, which is why the
     * setters assign without this; renaming a parameter to match its field exactly would turn the
     * assignment into a self-assignment and leave the field null.
     */
    private String UserId;//	 系统的唯一标识，然后用来获取token
    private String UserName;//用户名称
    private String UserDeptName;//所属部门
    private String UserGroupName;//所属组名
    private String CompanyID;//所属公司ID
    private String RecUpHttp;//音频上传路径

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserDeptName() {
        return UserDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        UserDeptName = userDeptName;
    }

    public String getUserGroupName() {
        return UserGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        UserGroupName = userGroupName;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getRecUpHttp() {
        return RecUpHttp;
    }

    public void setRecUpHttp(String recUpHttp) {
        RecUpHttp = recUpHttp;
    }
}
