package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

/**
 * Stand-in for the Tencent map search service's POI search request: an optional keyword within a
 * circle around a point or within a named region, paged (pages from 1).
 */
public class SearchParam {
	public String keyword;
	public Nearby nearby;
	public Region region;
	public int page_index = 1;
	public int page_size = 10;
	/** Orders a circle's results by distance from its point. */
	public boolean orderby;

	public SearchParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public SearchParam boundary(Nearby nearby) {
		this.nearby = nearby;
		return this;
	}

	public SearchParam boundary(Region region) {
		this.region = region;
		return this;
	}

	public SearchParam page_index(int page_index) {
		this.page_index = page_index;
		return this;
	}

	public SearchParam page_size(int page_size) {
		this.page_size = page_size;
		return this;
	}

	public SearchParam orderby(boolean orderby) {
		this.orderby = orderby;
		return this;
	}

	/** A circle of r metres around a point. */
	public static class Nearby {
		public Location point;
		public int r;

		public Nearby point(Location point) {
			this.point = point;
			return this;
		}

		public Nearby r(int r) {
			this.r = r;
			return this;
		}
	}

	/** A named region; without autoExtend, places outside it are dropped. */
	public static class Region {
		public String poi;
		public boolean autoExtend = true;

		public Region poi(String poi) {
			this.poi = poi;
			return this;
		}

		public Region autoExtend(boolean autoExtend) {
			this.autoExtend = autoExtend;
			return this;
		}
	}
}
