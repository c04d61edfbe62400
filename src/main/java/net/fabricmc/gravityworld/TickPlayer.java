/*
 * Makes unsupported blocks fall near players and where projectiles land, using two Fabric
 * listeners that the constructor registers. After a player breaks a block, around tests the blocks
 * around the player. At the end of each server world tick, aroundEntity sweeps layers near each
 * player, projectileImpact runs for projectiles whose field_28627 is zero, and every entry in
 * BlockEntity.map is ticked. effectFall scores a block by probing its neighbours with isPosible
 * and calls class_1540.method_40005 once the score reaches the resistance. The static fields
 * arrow, proj and dirvel are set by projectileImpact, and arrow changes the checks in
 * isValidBlock, isPosible, effectFall and aroundEntity.
 */
package net.fabricmc.gravityworld;

import java.util.LinkedList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1161;
import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1685;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3614;

public class TickPlayer{
	/**
	 * Each construction registers another break listener and another tick listener, so every
	 * instance adds its own pair of handlers.
	 */
	public  TickPlayer() {
		blockBroken();
		playerTick();
	}

	/**
	 * Height of the next layer to scan. The tick handler writes aroundEntity's result back here,
	 * so the sweep resumes where it stopped. One value is shared by every player in the loop.
	 */
	public float yy=0f;
	public int f=0;

	public static final class_1161 ZERO=new class_1161(0,0,0);
	/**
	 * Holds the projectile velocity with x negated, only while projectileImpact is scanning. It is
	 * reset to ZERO afterwards.
	 */
	public static class_1161 dirvel=ZERO;
	
	/**
	 * True only during projectileImpact's scan. While it is set, the height and validity checks
	 * below behave differently.
	 */
	public static boolean arrow=false;
	public static LinkedList<class_1297> arrows=new LinkedList<>();
	/**
	 * The projectile that the first falling block moves. It stays set until effectFall clears it
	 * after a fall.
	 */
	public static class_1676 proj=null;
	/**
	 * projectileImpact sets this to true, and effectFall sets it to false on every early return
	 * and when the score falls short.
	 */
	public static boolean funcionoarrow=false;
	/**
	 * x and z are offsets added to pos, and y replaces pos's height to form the neighbourhood
	 * origin p. isPosible always tests the block at pos itself against p's neighbours. Worked
	 * example: a lone block with class_2189 on every side scores 1 (below) + 2 (four lower
	 * diagonals) + 1 (four cells two away) + 4 (four open sides) = 8, so it falls whenever
	 * resistencia is 8 or less.
	 */
	public static void effectFall(class_1937 w, class_2338 pos,int x,float y, int z,float resistencia,class_1297 entity,boolean byblock) {
		

		if(w.field_9236) {
			funcionoarrow=false;
			return;
		}
		if((!GravityWorld.relativeToPlayerY && (y<=GravityWorld.yMin || y>=GravityWorld.yMax))) {
			funcionoarrow=false;
			return;
		}
		// In relative mode the range is measured from the entity's Y. This check is skipped during
		// a projectile scan.
		if((GravityWorld.relativeToPlayerY && !arrow && (y<=entity.method_23318()+GravityWorld.yMin || y>=entity.method_23318()+GravityWorld.yMax))) {
			funcionoarrow=false;
			return;
		}

		if (!w.method_24794(pos)) {
			funcionoarrow=false;
			return;
		}
		// Caps the work. Once BlockEntity.map has HightCount entries, only byblock calls still
		// proceed, unless Hight is set.
		if(BlockEntity.map.values().size()>=GravityWorld.HightCount && !GravityWorld.Hight && !byblock) {
			funcionoarrow=false;
			return;
		}
		PrePos p=new PrePos((pos.method_10263()+x),y,(pos.method_10260()+z));

		float fallForce=0; 

		
		if(!isValidBlock(w, pos)) {
			funcionoarrow=false;
			return;
		}

		// score how unsupported the block is from its neighbourhood
		if (isPosible(w,pos, p.below().create())) {
			fallForce++;

			if (isPosible(w,pos, p.below().east().create())) {
				fallForce+=.5f;
			}

			if (isPosible(w,pos, p.below().north().create())) {
				fallForce+=.5f;
			}

			if (isPosible(w,pos, p.below().south().create())) {
				fallForce+=.5f;
			}

			if (isPosible(w,pos, p.below().west().create())) {
				fallForce+=.5f;
			}
			// Open cells two blocks out each add a quarter point.
			if (isPosible(w,pos, p.east(2).create())) {
				fallForce+=.25f;
			}

			if (isPosible(w,pos, p.north(2).create())) {
				fallForce+=.25f;
			}

			if (isPosible(w,pos, p.south(2).create())) {
				fallForce+=.25f;
			}

			if (isPosible(w,pos, p.west(2).create())) {
				fallForce+=.25f;
			}
			
			// A side with no opening below it at one or two blocks out takes half a point off.
			if (!isPosible(w,pos, p.east(2).below().create()) && !isPosible(w,pos,p.east().below().create())) {
				fallForce-=.5f;
			}

			if (!isPosible(w,pos, p.north(2).below().create()) && !isPosible(w,pos,p.north().below().create())) {
				fallForce-=.5f;
			}

			if (!isPosible(w,pos, p.south(2).below().create()) && !isPosible(w,pos,p.south().below().create())) {
				fallForce-=.5f;
			}

			if (!isPosible(w,pos, p.west(2).below().create()) && !isPosible(w,pos,p.west().below().create())) {
				fallForce-=.5f;
			}

			// A closed side takes one point off for each support found further out: two away and
			// below, three away, and directly below the side.
			if (!isPosible(w,pos, p.east().create())) {

				if (!isPosible(w,pos, p.east(2).create())) {

					if (!isPosible(w,pos, p.east(2).below().create())) {
						fallForce-=1;
					}

					if (!isPosible(w,pos, p.east(3).create()) && !isPosible(w,pos,p.east(3).below().create())) {
						fallForce-=1;
					}
				}

				if (!isPosible(w,pos,p.east().below().create())) {
					fallForce-=1;
				}
			}

			if (!isPosible(w,pos, p.north().create())) {

				if (!isPosible(w,pos, p.north(2).create())) {

					if (!isPosible(w,pos, p.north(2).below().create())) {
						fallForce-=1;
					}

					if (!isPosible(w,pos, p.north(3).create()) && !isPosible(w,pos,p.north(3).below().create())) {
						fallForce-=1;
					}
				}

				if (!isPosible(w,pos,p.north().below().create())) {
					fallForce-=1;
				}
			}

			if (!isPosible(w,pos, p.south().create())) {

				if (!isPosible(w,pos, p.south(2).create())) {

					if (!isPosible(w,pos, p.south(2).below().create())) {
						fallForce-=1;
					}

					if (!isPosible(w,pos, p.south(3).create()) && !isPosible(w,pos,p.south(3).below().create())) {
						fallForce-=1;
					}
				}

				if (!isPosible(w,pos,p.south().below().create())) {
					fallForce-=1;
				}
			}

			if (!isPosible(w,pos, p.west().create())) {

				if (!isPosible(w,pos, p.west(2).create())) {

					if (!isPosible(w,pos, p.west(2).below().create())) {
						fallForce-=1;
					}

					if (!isPosible(w,pos, p.west(3).create()) && !isPosible(w,pos,p.west(3).below().create())) {
						fallForce-=1;
					}
				}

				if (!isPosible(w,pos,p.west().below().create())) {
					fallForce-=1;
				}
			}

			// When the cell above is closed, each side whose overhead path is closed at one and
			// two steps out, and at one and two levels down, takes half a point off.
			if (!isPosible(w,pos, p.above().create())) {

				if (!isPosible(w,pos, p.above().south().create())) {

					if (!isPosible(w,pos, p.above().south(2).create())) {

						if (!isPosible(w,pos, p.above().south(2).below().create())) {

							if (!isPosible(w,pos, p.above().south(2).below(2).create())) {
								fallForce-=.5f;
							}
						}
					}
				}

				if (!isPosible(w,pos, p.above().east().create())) {

					if (!isPosible(w,pos, p.above().east(2).create())) {

						if (!isPosible(w,pos, p.above().east(2).below().create())) {

							if (!isPosible(w,pos, p.above().east(2).below(2).create())) {
								fallForce-=.5f;
							}
						}
					}
				}

				if (!isPosible(w,pos, p.above().north().create())) {

					if (!isPosible(w,pos, p.above().north(2).create())) {

						if (!isPosible(w,pos, p.above().north(2).below().create())) {

							if (!isPosible(w,pos, p.above().north(2).below(2).create())) {
								fallForce-=.5f;
							}
						}
					}
				}

				if (!isPosible(w,pos, p.above().west().create())) {

					if (!isPosible(w,pos, p.above().west(2).create())) {

						if (!isPosible(w,pos, p.above().west(2).below().create())) {

							if (!isPosible(w,pos, p.above().west(2).below(2).create())) {
								fallForce-=.5f;
							}
						}
					}
				}
			}

			float suma=0;

			if (isPosible(w,pos, p.east().create())) {
				fallForce+=1;
			}
			else {
				suma+=1;
			}

			if (isPosible(w,pos, p.north().create())) {
				fallForce+=1;
			}
			else {
				suma+=1;
			}

			if (isPosible(w,pos, p.south().create())) {
				fallForce+=1;
			}
			else {
				suma+=1;
			}

			if (isPosible(w,pos, p.west().create())) {
				fallForce+=1;
			}
			else {
				suma+=1;
			}

			// suma counts closed sides. When three or four of the four sides are closed, the block
			// loses one point.
			if (suma>=3) {
				fallForce-=1;
			}

			suma=0;

			if (!isPosible(w,pos, p.north().west().create()))suma+=.1f;
			if (!isPosible(w,pos, p.north().east().create()))suma+=.1f;
			if (!isPosible(w,pos, p.south().west().create()))suma+=.1f;
			if (!isPosible(w,pos, p.south().east().create()))suma+=.1f;
			
			if(suma>1)fallForce+=suma;
			
			
			// A resistance of zero or less lets every block that passed the below check fall,
			// whatever its score.
			if (fallForce>=resistencia || resistencia<=0) {
				class_1540.method_40005(w,new class_2338(x+pos.method_10263(), y, z+pos.method_10260()),w.method_8320(new class_2338(pos.method_10263()+x, y, pos.method_10260()+z)));
				// method_40005 has already spawned the block. proj is cleared right after, so only
				// the first falling block in a scan moves the projectile there
				if(arrow && proj!=null) {
					proj.method_24830(false);
					// The displacement is the target block's point minus the projectile's
					// position, with z shifted by the rounded z velocity.
					proj.method_5784(class_1313.field_6308,new class_243(x+pos.method_10263(),y,z+pos.method_10260()+Math.round(dirvel.field_5659)).method_1020(proj.method_19538()));
				}
				if(arrow)proj=null;
			}
			else funcionoarrow=false;
			return;

		}
		// Reached when the cell below is not open, so the block never falls.
		funcionoarrow=false;
	}


	/**
	 * By default every block may fall, and entries in GravityWorld.excluir are blocked. When
	 * Dexcluir is set the meaning flips: only listed blocks may fall. If p is not valid, the
	 * default is returned without checking the list.
	 */
	public static boolean isValidBlock(class_1937 w,class_2338 p) {
		boolean excluded=false;
		if(GravityWorld.Dexcluir)excluded=true;
		if (TickPlayer.isValid(p,w)) {		
						
			// During a projectile scan, mode 1 allows every block whose id is not
			// "minecraft:bedrock", and mode 2 allows every block, before the list is read.
			if (arrow && ((!class_2378.field_11146.method_29113(w.method_8320(p).method_26204()).toString().equals("minecraft:bedrock") && GravityWorld.arrowsFallAllNotBedrock==1)||GravityWorld.arrowsFallAllNotBedrock==2)){
				return true;
			}

			for(String ex: GravityWorld.excluir) {
				int u=ex.indexOf(":")+1;
				if(u<=0)u=0;
				
				boolean sameNamespace=true;
				boolean matches=false;
				String id=class_2378.field_11146.method_29113(w.method_8320(p).method_26204()).toString();
				String namespace="";
				// An entry with no colon leaves u at 0, so it never matches. With a "*", the
				// namespaces must match and the id only has to contain the path with the asterisks
				// removed. For example, "minecraft:*ore" matches "minecraft:iron_ore".
				if(u>0) {
					namespace =ex.substring(0,u-1);
					if (!namespace.equals(id.substring(0, id.indexOf(":")))) {
						sameNamespace=false;
					}
					if(ex.contains("*")) {
						if(id.contains(ex.substring(u).replace("*",""))) {		
							matches=true;
						}
					}else{
						// Without "*", only an exact match of the whole id counts, so the
						// namespace flag is forced true.
						sameNamespace=true;
						if(id.equals(ex)) {
							matches=true;
						}
					}
				}


			
			
				if(matches && sameNamespace){
					excluded=true;
					if(GravityWorld.Dexcluir)excluded=false;
					return !excluded;
				}
			}
		}
		return !excluded;
	}

	/**
	 * Reports whether other counts as open next to the block at p. If other fails isValid, any
	 * non-class_2189 block at p counts as open. During a projectile scan, both states are read
	 * even when the positions are invalid.
	 */
	private static boolean isPosible(class_1937 w,class_2338 p,class_2338 other) {
		boolean validP=isValid(p,w);
		boolean validO=isValid(other,w);
		class_2680 blsP=null;
		if(validP && !validO){
			blsP=w.method_8320(p);
			if(!(blsP.method_26204() instanceof class_2189)) {
				return true;
			}
		}


		if(validP && validO || (arrow )){
			if(blsP==null) {
				blsP=w.method_8320(p);
			}
			class_2680 blsO=w.method_8320(other);
			if(!(blsP.method_26204() instanceof class_2189)&&(blsO.method_26204() instanceof class_2189)) {
				return true;
			}
			if(!blsP.method_26207().method_15800()){
				// For three materials at p, an other of material field_15920 counts as closed.
				// This is checked before the general material test that follows.
				if(blsP.method_26207().equals( class_3614.field_15958) ||blsP.method_26207().equals( class_3614.field_15928) ||blsP.method_26207().equals( class_3614.field_15932)){
					if(blsO.method_26207().equals( class_3614.field_15920)) {
						return false;
					}
				}
				if(blsO.method_26207().method_15800() || !blsO.method_26207().method_15799()) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isValid(class_2338 newPos,class_1937 w){
		return w.method_24794(newPos);
	}	
	
	public void playerTick() {
		ServerTickEvents.END_WORLD_TICK.register(new ServerTickEvents.EndWorldTick() {
			@Override
			public void onEndTick(class_3218 world) {

				// Runs once per server world per tick.
				for(class_3222  player : world.method_8503().method_3760().method_14571()) {
					if (world.field_9236)continue;
					if (GravityWorld.automatic) {
						// The box reaches 10000 blocks out on each axis and the filter accepts
						// everything. A projectile inside two players' boxes is therefore passed
						// to projectileImpact once for each of them.
						List<class_1676> projectiles=world.method_8390(class_1676.class, new class_238(player.method_23317()-10000,player.method_23318()-10000,player.method_23321()-10000,player.method_23317()+10000,player.method_23318()+10000,player.method_23321()+10000), (projectile)->true);


						yy=aroundEntity(player, GravityWorld.area,(int)GravityWorld.yAvance, yy, GravityWorld.resistencia,true,player);			

						for(class_1676 projectile: projectiles){
							if(Math.abs(projectile.field_28627)<=0) {
								projectileImpact(world, projectile);
							}
						}

					}
				}

				
				// Iterates a copy of the values, so changes BlockEntity.tick makes to the map do
				// not disturb the loop. Element 0 of each value array is the entity.
				for (Object obj : BlockEntity.map.values().toArray()) {
					Object[] objs = (Object[]) obj;
					class_1297 entt = (class_1297) objs[0];
					BlockEntity.tick(entt);
				}
			}
		});
	}
	
	public static float aroundEntity(class_1297 entity,int area,int areaY,float yy,float resistencia,boolean bucleY) {
		return aroundEntity(entity,area,areaY,yy,resistencia,bucleY,null);
	}
	/**
	 * Scans square layers of side 2*area around the entity's rounded position, with x and z
	 * running from -area to area-1. The counter y runs from -area while it is at most areaY. For
	 * example, area 2 and areaY 3 give 6 layers of 16 cells. Returns the next height so the caller
	 * can resume.
	 */
	public static float aroundEntity(class_1297 entity,int area,int areaY,float yy,float resistencia,boolean bucleY,class_1657 player) {

		class_2338 pos=new class_2338((int)Math.round(entity.method_19538().field_1352),(int)Math.round(entity.method_19538().field_1351),(int)Math.round(entity.method_19538().field_1350));
		class_1937 w=entity.field_6002;
		
		int x=-area,y=-area,z=-area;

		// clamp the starting height into the configured range
		if((class_3532.method_15375(yy)<GravityWorld.yMin && !GravityWorld.relativeToPlayerY) || (class_3532.method_15375(yy)<entity.method_23318()+GravityWorld.yMin && GravityWorld.relativeToPlayerY)) {
			yy=(float)(GravityWorld.relativeToPlayerY ?Math.max(yy, entity.method_23318()+GravityWorld.yMin):GravityWorld.yMin);
			}
		if(!arrow) {
			if((class_3532.method_15375(yy)>GravityWorld.yMax && !GravityWorld.relativeToPlayerY) || (class_3532.method_15375(yy)>entity.method_23318()+GravityWorld.yMax && GravityWorld.relativeToPlayerY)){
				yy=(GravityWorld.relativeToPlayerY ?(float)(entity.method_23318()+GravityWorld.yMin):GravityWorld.yMin);
			}
		}
		do{
			class_2338 p =new class_2338(pos.method_10263()+x,yy, pos.method_10260()+z);
			if(!w.method_22347(p)) {
				if (w.method_24794(p)){
					// method_43048(100) > 50 holds for 49 of its 100 values, so without Hight each
					// non-empty cell is tried about half the time.
					if ((w.field_9229.method_43048(100)>50 || GravityWorld.Hight)) {
						effectFall(w, p,0,class_3532.method_15375(yy),0,resistencia,entity,false);
					}
				}
			}x++;

			if(x>=area){
				x=-area;
				z++;
			}

			if(z>=area){ 
				z=-area;
				y++;
				yy+=1;
			}

			// Past the top of the range, a non-looping scan stops and returns. A looping scan
			// wraps back to the minimum height.
			if ((yy>GravityWorld.yMax && !GravityWorld.relativeToPlayerY && !arrow) || (class_3532.method_15375(yy)>entity.method_23318()+GravityWorld.yMax && GravityWorld.relativeToPlayerY)){
				
				if(!bucleY)return yy;
				yy=(GravityWorld.relativeToPlayerY ?(float)(entity.method_23318()+GravityWorld.yMin):GravityWorld.yMin);
			}

		} while(y <= areaY);

		return yy;

	}

	/**
	 * Checks the six face neighbours in order and returns true at the first one whose state
	 * reports method_26215.
	 */
	public static boolean emptyAround(class_2338 p,class_1937 l) {

		if(l.method_8320(p.method_10084()).method_26215()) 
			return true;
		if(l.method_8320(p.method_10074()).method_26215()) 
			return true;
		if(l.method_8320(p.method_10078()).method_26215()) 
			return true;
		if(l.method_8320(p.method_10067()).method_26215()) 
			return true;
		if(l.method_8320(p.method_10095()).method_26215()) 
			return true;
		if(l.method_8320(p.method_10072()).method_26215()) 
			return true;

		return false;

	}
	
	

    protected static void projectileImpact(class_3218 w,class_1676 projectile){
		if(projectile.method_37908().field_9236)return;
		
		if(!(projectile.method_37908() instanceof class_3218))return;
		if (GravityWorld.projectilEffect) {
			// Scales the resistance: 0.9 by default, 0.5 for class_1667, and 0 for class_1685,
			// which makes every candidate fall. The result is halved again when method_20802() is
			// positive. For example, resistance 4 with a class_1667 at positive method_20802 gives
			// 1.
			float f=0.9f;
			if(projectile instanceof class_1667) {
				f=0.5f;
			}
			if(projectile instanceof class_1685) {
				f=0;
			}
			if(projectile.method_20802()>0) {
				f*=0.5;
			}
			funcionoarrow=true;
			// arrow must be set before the scan and cleared after it, because the checks that the
			// scan calls read it.
			arrow=true;
			dirvel=new class_1161(-projectile.method_18798().field_1352,projectile.method_18798().field_1351,projectile.method_18798().field_1350);
			proj=projectile;
			// The scan starts areaArrow blocks below the projectile and covers 2*areaArrow+1
			// layers without wrapping.
			aroundEntity(projectile,GravityWorld.areaArrow,GravityWorld.areaArrow,Math.round(projectile.method_19538().field_1351-(GravityWorld.areaArrow)),GravityWorld.resistencia*f,false);
			dirvel=ZERO;
			arrow=false;
		}
	}
	public static int y2=0;
	public void blockBroken(){
		PlayerBlockBreakEvents.AFTER.register(new PlayerBlockBreakEvents.After() {
			@Override
			public void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
										class_2586 blockEntity) {
				if (player.field_6002.field_9236)return;

				// Tests around the player's own position, not the broken position pos. me is true,
				// so the block at that spot is tested as well.
				TickPlayer.around(player,new class_2338(player.method_19538().method_10216(),player.method_19538().method_10214(),player.method_19538().method_10215()),true,false);
			}
		});


	}
    /**
     * When automatic is on, optionally tests p itself, then its six face neighbours, each at its
     * own height. byblock is passed through, so these calls can bypass the BlockEntity.map cap in
     * effectFall.
     */
    public static void around(class_1297 entity, class_2338 p, boolean me, boolean byblock) {
		if(GravityWorld.automatic) {
			if(me)effectFall(entity.field_6002,p,0,p.method_10264(),0,GravityWorld.resistencia,entity,byblock);

			
			effectFall(entity.field_6002,p.method_10084(),0,p.method_10084().method_10264(),0,GravityWorld.resistencia,entity,byblock);
			effectFall(entity.field_6002,p.method_10074(),0,p.method_10074().method_10264(),0,GravityWorld.resistencia,entity,byblock);
			effectFall(entity.field_6002,p.method_10072(),0,p.method_10072().method_10264(),0,GravityWorld.resistencia,entity,byblock);
			effectFall(entity.field_6002,p.method_10095(),0,p.method_10095().method_10264(),0,GravityWorld.resistencia,entity,byblock);
			effectFall(entity.field_6002,p.method_10078(),0,p.method_10078().method_10264(),0,GravityWorld.resistencia,entity,byblock);
			effectFall(entity.field_6002,p.method_10067(),0,p.method_10067().method_10264(),0,GravityWorld.resistencia,entity,byblock);
		}
	}
	
}
