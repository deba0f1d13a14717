/*
 * Keeps a reference to LetvQQH5LoginActivity and declares no other members.
 */
package com.letv.component.login.activity;

class QqH5LoginHelper {

	final LetvQQH5LoginActivity activity;

	QqH5LoginHelper(LetvQQH5LoginActivity activity) {
		this.activity = activity;
	}
}
