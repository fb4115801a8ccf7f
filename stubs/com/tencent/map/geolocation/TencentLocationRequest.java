package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's request: keeps the update interval (ms) and the request
 * level (0 position only, 1 with name and address, 3 with the administrative area, 4 with POIs).
 */
public class TencentLocationRequest {
	private long interval;
	private int requestLevel;

	public static TencentLocationRequest create() {
		return new TencentLocationRequest();
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public long getInterval() {
		return interval;
	}

	public void setRequestLevel(int requestLevel) {
		this.requestLevel = requestLevel;
	}

	public int getRequestLevel() {
		return requestLevel;
	}
}
