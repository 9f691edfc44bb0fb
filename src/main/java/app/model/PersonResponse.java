package app.model;

import java.util.Map;

public class PersonResponse extends BaseResponse {
    public boolean isSuccess() {
        return this.success;
    }

    public static class PersonData {
        public Map<String, String> getParams() {
            throw null;
        }
    }

    public PersonData getData() {
        return this.data;
    }

    @c.j.b.a.c_2("success")
    public boolean success;
    @c.j.b.a.c_2("data")
    public PersonData data;
}
