package sdkutil;

import java.util.Map;

/**
 * Answer of an SDK request: the result code and the data for the game, which repeats the code.
 */
public interface SDKResultListener {
    void OnResult(int code, Map<String, Object> data);
}
