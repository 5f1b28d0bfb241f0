/*
 * Serializable data holder extending BaseActModel; all fields are public, and three of them also
 * have getter and setter pairs.
 */
package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

public class App_pop_propActModel extends BaseActModel
{
	
	/**
	 * Fixed serialization version id.
	 */
	private static final long serialVersionUID = 1L;
	
	public String user_diamonds;
	
	public long user_time;
	
	public double total_score;
	
	public String getUser_diamonds()
	{
		return user_diamonds;
	}
	
	public void setUser_diamonds(String user_diamonds)
	{
		this.user_diamonds = user_diamonds;
	}
	
	public long getUser_time()
	{
		return user_time;
	}
	
	public void setUser_time(long user_time)
	{
		this.user_time = user_time;
	}
		/**
		 * Starts at -1, unlike nn at 0; these four fields have no accessors.
		 */
		public int tt = -1;
		public int nn = 0;
	public double user_inte;
	public int inte;
		

	
	public double getTotal_score()
	{
		return total_score;
	}
	
	public void setTotal_score(double total_score)
	{
		this.total_score = total_score;
	}
	

}
