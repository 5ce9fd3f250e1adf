package vn.com.bramevik.bramevik_android.data.remote;

/**
 * Outcome of one call: the HTTP code with the converted body (200) or the raw error body, or a
 * ServiceError, whose code is never 200.
 */
public class ServiceResponse {
    private int code;
    private Object data;
    private ServiceError serviceError;

    public ServiceResponse(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public ServiceResponse(ServiceError serviceError) {
        this.serviceError = serviceError;
        this.code = serviceError.getCode();
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
