package com.letv.component.core.http.bean;

import java.io.Serializable;

/**
 * Marks a parsed response bean; AsyncRequest hands it to ResultCallback as the result.
 */
public interface LetvBaseBean extends Serializable {
}
