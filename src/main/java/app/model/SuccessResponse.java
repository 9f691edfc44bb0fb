package app.model;

public class SuccessResponse extends BaseResponse {
    public boolean isSuccess() {
        return this.success;
    }

    @c.j.b.a.c_2("success")
    public boolean success;
}
