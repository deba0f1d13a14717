/*
 * A Callable that carries the params array; CloudAsyncTask.execute2 sets it before submission and
 * the worker's call reads it.
 */
package com.letv.component.login.utils;

import java.util.concurrent.Callable;

abstract class TaskCallable<Params, Result> implements Callable<Result> {
    Params[] params;
}
