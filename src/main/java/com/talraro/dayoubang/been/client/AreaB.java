package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. AreaB.BK is one area, AreaB.Rq asks for the children of an area.
 */
public class AreaB implements Serializable {

	/**
	 * One area: id, name and priority, all text.
	 */
	public static class BK implements Serializable {

		private String id;
		private String name;
		private String priority;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPriority() {
			return priority;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPriority(String priority) {
			this.priority = priority;
		}
	}

	/**
	 * Area request; id is the parent area.
	 */
	public static class Rq implements Serializable {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
