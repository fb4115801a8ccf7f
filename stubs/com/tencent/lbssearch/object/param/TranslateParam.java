package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent map search service's translation request: points in one coordinate system.
 */
public class TranslateParam {
	public List<Location> locations = new ArrayList<>();
	public CoordTypeEnum coord_type;

	public TranslateParam addLocation(Location location) {
		locations.add(location);
		return this;
	}

	public TranslateParam coord_type(CoordTypeEnum coord_type) {
		this.coord_type = coord_type;
		return this;
	}
}
