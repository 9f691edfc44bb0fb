package app.model;

public class ServiceInfoResponse extends BaseResponse {
    @Override
    public String getServiceName() {
        return this.serviceName;
    }

    public String getError() {
        return this.error;
    }

    public int getIsSuccess() {
        return this.isSuccess;
    }

    @c.j.b.a.c_2("is_success")
    public int isSuccess;
    @c.j.b.a.c_2("error")
    public String error;
    @c.j.b.a.c_2("service_name")
    public String serviceName;
}
