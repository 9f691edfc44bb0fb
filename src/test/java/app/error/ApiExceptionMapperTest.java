/*
 * Checks that ApiExceptionMapper.toApiException turns each failure kind into a numeric code: a
 * refused connection gives 1002, a JSON parse failure 1001, a plain IOException 1000, and a
 * ServerException keeps the code it carries.
 */
package app.error;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.main.online.data.exception.ServerException;

import java.io.IOException;
import java.net.ConnectException;

import org.junit.Test;

public class ApiExceptionMapperTest {

    @Test
    public void failuresMapToTheirCodes() {
        assertEquals(1002, ApiExceptionMapper.toApiException(new ConnectException()).getCode());
        assertEquals(1001, ApiExceptionMapper.toApiException(new JsonParseException("bad")).getCode());
        assertEquals(1000, ApiExceptionMapper.toApiException(new IOException()).getCode());
        assertEquals(42, ApiExceptionMapper.toApiException(new ServerException(42, "refused")).getCode());
    }
}
