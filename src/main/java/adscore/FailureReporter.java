/*
 * Receives a LoadError for a failed load; callers must handle RemoteException.
 */
package adscore;

import android.os.RemoteException;

import adserror.LoadError;

public interface FailureReporter {
	void reportFailure(LoadError details) throws RemoteException;
}
