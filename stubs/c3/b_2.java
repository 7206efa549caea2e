// Stand-in for a measurement (analytics) service class.
package c3;

public class b_2 {
	public b_2(String appId, String origin, w5 property, long creationTimestamp, boolean active, String triggerEventName, Object triggeredEvent, long triggerTimeout, Object timedOutEvent, long timeToLive, r_2 expiredEvent) {}
}
