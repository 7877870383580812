package com.software.cohen.avi.arabictube;

/**
 * An interface to communicate with request originator on completion of the requested service
 *
 */
public interface ResultListener {

	/*
	 * On completion of async task, will be invoked to represent the results to the user
	 */
	public void onResult(Object result);
}
