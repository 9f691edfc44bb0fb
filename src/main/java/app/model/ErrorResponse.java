package app.model;

public class ErrorResponse extends BaseResponse {
    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMsg() {
        return this.msg;
    }

    @c.j.b.a.c_2("error_code")
    public String errorCode;
    @c.j.b.a.c_2("msg")
    public String msg;
}
