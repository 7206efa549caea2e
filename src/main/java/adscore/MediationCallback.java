/*
 * Offers three ways to report a failed load: a LoadError, a code with a message, or a code alone.
 * Each may throw RemoteException.
 */
package adscore;

import android.os.RemoteException;

import adserror.LoadError;

public interface MediationCallback {
	void onLoadFailedWithError(LoadError details) throws RemoteException;

	void onLoadFailedWithMessage(int code, String message) throws RemoteException;

	void onLoadFailed(int code) throws RemoteException;
}
