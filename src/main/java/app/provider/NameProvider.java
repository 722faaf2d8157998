package app.provider;

import async.AsyncResult;

public interface NameProvider {
    AsyncResult<String> getName();
}
