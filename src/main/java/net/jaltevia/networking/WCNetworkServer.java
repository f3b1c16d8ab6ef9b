package net.jaltevia.networking;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.packet.C2SGlobalCommunicationPayload;
import net.jaltevia.networking.packet.ClusterStatusPayload;
import net.jaltevia.networking.packet.CustomItemStatusPayload;
import net.jaltevia.networking.packet.DebrisParticlePayload;
import net.jaltevia.networking.packet.DebugMenuPayload;
import net.jaltevia.networking.packet.ItemEntityVelocityPayload;
import net.jaltevia.networking.packet.PlayerVelocityPayload;
import net.jaltevia.networking.packet.StormIntensityPayload;
import net.jaltevia.networking.packet.TornadoDirectionalWindSoundPayload;
import net.jaltevia.networking.packet.TornadoStatusPayload;
import net.jaltevia.networking.packet.WeatherStatusPayload;
import net.jaltevia.networking.packet.WindStatusPayload;
import net.jaltevia.networking.packet.assembler.AssemblerUpdatePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoAIPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoExtrasPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoParticlesPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoShapePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSpawningPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSwitchPayload;
import net.jaltevia.networking.packet.debris.DebrisVelocityPayload;
import net.jaltevia.networking.packet.turbine.TurbineSoundPayload;
import net.jaltevia.networking.packet.turbine.TurbineStatePayload;
import net.jaltevia.networking.packet.wind_core.WindCorePayload;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.clusters.StormClusterPE;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.sound.StormSoundInfo;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class WCNetworkServer {
	private static byte updateCustomTornadoSettings = 0;
	private static byte prevCustomTornadoSwitchType = 0;
	private static byte forcePeriodicUpdate = 0;
	
    public static void setupServerNetwork() {
    	//Register S2C payloads
        PayloadTypeRegistry.playS2C().register(TornadoStatusPayload.ID, TornadoStatusPayload.CODEC);        
        PayloadTypeRegistry.playS2C().register(WindStatusPayload.ID, WindStatusPayload.CODEC);        
        PayloadTypeRegistry.playS2C().register(WeatherStatusPayload.ID, WeatherStatusPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(StormIntensityPayload.ID, StormIntensityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TornadoDirectionalWindSoundPayload.ID, TornadoDirectionalWindSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TurbineSoundPayload.ID, TurbineSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoAIPayload.ID, CustomTornadoAIPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoParticlesPayload.ID, CustomTornadoParticlesPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoExtrasPayload.ID, CustomTornadoExtrasPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoShapePayload.ID, CustomTornadoShapePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoSpawningPayload.ID, CustomTornadoSpawningPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ItemEntityVelocityPayload.ID, ItemEntityVelocityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(WindCorePayload.ID, WindCorePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomTornadoSwitchPayload.ID, CustomTornadoSwitchPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DebrisVelocityPayload.ID, DebrisVelocityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DebrisParticlePayload.ID, DebrisParticlePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ClusterStatusPayload.ID, ClusterStatusPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CustomItemStatusPayload.ID, CustomItemStatusPayload.CODEC);
        
        //Register C2S payloads
        PayloadTypeRegistry.playC2S().register(CustomTornadoAIPayload.ID, CustomTornadoAIPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoParticlesPayload.ID, CustomTornadoParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoExtrasPayload.ID, CustomTornadoExtrasPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoShapePayload.ID, CustomTornadoShapePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomTornadoSpawningPayload.ID, CustomTornadoSpawningPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TurbineStatePayload.ID, TurbineStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PlayerVelocityPayload.ID, PlayerVelocityPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DebugMenuPayload.ID, DebugMenuPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomItemStatusPayload.ID, CustomItemStatusPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SGlobalCommunicationPayload.ID, C2SGlobalCommunicationPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AssemblerUpdatePayload.ID, AssemblerUpdatePayload.CODEC);
        
        //Subscribe to particular events
        ServerPlayConnectionEvents.JOIN.register((handler, packetSender, minecraftServer) -> Global.markPlayerJoined());
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> saveWorldData(server.method_30002()));
        
        ServerTickEvents.START_SERVER_TICK.register(server -> {           
        	class_3218 world = server.method_30002();
        	if (world == null) return;
        	
        	Global.incrementTimeFactors(server, server.method_3780());
        	        	
            if (Global.invalidGlobals(world)) {
            	Global.setupGlobals(world);
            	if (!loadWorldData(world)) saveWorldData(server.method_30002());
            	
            	//One-off initializations when the world is loaded
            	boolean switched = switchControl(world);
            	CustomTornadoConfig.updateCustomTornadoInfo(world, false, CustomTornadoConfig.USING_ALT);
            	WeatherClassic.STAGEX_CONFIG.reinit(switched);

            	return;
            }
            
            if (Global.activeTornadoes.isEmpty() && Global.activeClusters.isEmpty()) { //Allow for no chunkloading if no tornadoes
            	if (!Global.forcedTornadoChunks.isEmpty()) { //Remove forced chunks once all tornadoes are dead
            		for (class_1923 cpos : Global.forcedTornadoChunks) {
            			world.method_17988(cpos.field_9181, cpos.field_9180, false);
            		}
            		
            		Global.forcedTornadoChunks.clear();
            	}
            } else {
            	//Do cluster stuff
            	if (!Global.activeClusters.isEmpty()) {
            		StormClusterPE dead = null;
            		
            		for (StormClusterPE cluster : Global.activeClusters) {
            			if (cluster.isRemoved()) {
            				dead = cluster;
            				break;
            			}
            			
            			cluster.tick();
            			
            			if (Global.forceChunksForTornado(world, cluster.getChunkPos(), cluster.isRemoved(), true)) saveWorldData(world);
            			
            			if (cluster.age % 10 == 0) sendClusterUpdatePacket(world, cluster);
            		}
            		
            		if (dead != null) {
                		Global.removeCluster(dead);
                		sendClusterRemovalPacket(world, dead);
                	}
            	}else if (world.method_8510() % 500L == 0L) { 
            		sendClusterRemovalPacket(world, null);
            	}
            	
            	//Do tornado stuff
            	if (!Global.activeTornadoes.isEmpty()) {
            		TornadoEntity dead = null;
            		
                    for (TornadoEntity tornado : Global.activeTornadoes) {
                    	if (tornado.method_31481()) {
                    		dead = tornado;
                    		break;
                    	}
                    	
                        if (!tornado.isBoundToCluster() && Global.forceChunksForTornado(world, tornado.method_31476(), tornado.method_31481(), tornado.getStats().ripType.asByte() > 2)) saveWorldData(world);

                        if (tornado.field_6012 % 5 == 0) sendTornadoUpdatePacket(world, tornado);
                    }
                    
                    if (dead != null) {
                		Global.removeTornado(dead);
                		sendTornadoRemovalPacket(world, dead);
                	}
                } else if (world.method_8510() % 500L == 0L) {
            	    sendTornadoRemovalPacket(world, null);
                }
            }
            
            if (world.method_8510() % 800L == 0 || forcePeriodicUpdate > 0) { //Update world data occasionally
            	Global.serverSoundManager.update();
            	saveWorldData(world);
            	Global.tryWarnAboutOutdatedConfig(server);
            	boolean switched = switchControl(world);
            	if (switched) WeatherClassic.STAGEX_CONFIG.reinit(switched);
            	sendCustomTornadoInfoBackToClient(server, (byte) 0);
            	forcePeriodicUpdate = 0;
            }
            
            boolean check = Global.playerRecentlyJoined() ? (Global.getPlayerJoinTime() % 50 == 0 || Global.getPlayerJoinTime() <= 10) : false; //Check every so often after a player joins
            
            if (check || updateCustomTornadoSettings > 0) { //Sync information back to the client
            	boolean switched = switchControl(world);
            	if (updateCustomTornadoSettings > 0 || switched) WeatherClassic.STAGEX_CONFIG.reinit(switched);
            	sendCustomTornadoInfoBackToClient(server, switched ? (byte) 0 : updateCustomTornadoSettings);
            	updateCustomTornadoSettings = 0;
            }
            
            Global.wind.tick();
            if (Global.wind.changedState() || check) sendWindStatusPacket(world);
            Global.weather.tick();
            if (Global.weather.changedWeatherState() || check) sendWeatherStatusPacket(world);
            if ((world.method_8546() && world.method_8510() % 40 == 0) || Global.weather.forceWeatherUpdates() || check) sendStormIntensityPacket(world);
        });
        
        //C2S stuff
        ServerPlayNetworking.registerGlobalReceiver(PlayerVelocityPayload.ID, (playerVelocityPacket, context) -> {
        	Global.wind.createOrUpdatePlayerInput(playerVelocityPacket.id(), playerVelocityPacket.sideways(), playerVelocityPacket.forward(), playerVelocityPacket.tornadoId());
        });
        ServerPlayNetworking.registerGlobalReceiver(DebugMenuPayload.ID, (debugMenuPacket, context) -> {
        	if (!ModConfig.getDebug()) return;
        	
        	byte info = debugMenuPacket.info();
        	UUID id = debugMenuPacket.playerID();
        	
        	switch(info) {
        		case 0: Global.wind.increaseWindFromDebug(); break;
        		case 1: Global.weather.setDownpour(!Global.weather.isDownpour()); break;
        		case 2:
                    if (id != null) {
                        Global.weather.forceTornado(id);
                    }
                    break;
        		case 3:

        			if (Global.weather.isGreaterStormStage()) {
        				if (Global.weather.isStage6()) {
        					Global.weather.toggleIllusoryStage6(false);
        					break;
        				}

        				Global.weather.setSevereStorm(true, (byte) (Global.weather.getStormStage() + 2 - 1));
        			}else if (Global.weather.getWorld().method_8546()) {
        				if (Global.weather.isSevereStorm()) {
        					Global.weather.setSevereStorm(false, (byte) 0);
        					Global.weather.forceStormTransitionTicks((short) 10);
        				} else {
        					Global.setClear((class_3218) Global.weather.getWorld());

        					if (Global.weather.getWorld().method_8430(1.0F) > 0.9) Global.weather.getWorld().method_8519(0.9F);
        				}
        			} else if (Global.weather.getWorld().method_8419()) {
        				Global.setClear((class_3218) Global.weather.getWorld());

        				if (Global.weather.getWorld().method_8430(1.0F) > 0.9) Global.weather.getWorld().method_8519(0.9F);
        			}
        			break;
        		case 4:

        			if (!Global.weather.getWorld().method_8419()) { 
        				Global.setRaining((class_3218) Global.weather.getWorld());

        				if (Global.weather.getWorld().method_8430(1.0F) < 0.9) Global.weather.getWorld().method_8519(0.9F);
        			}else if (!Global.weather.getWorld().method_8546() && Global.weather.getWorld().method_8430(1.0F) >= 1.0F) {
        				Global.setThundering((class_3218) Global.weather.getWorld());

        				if (Global.weather.getWorld().method_8478(1.0F) < 0.9) Global.weather.getWorld().method_8496(0.9F);
        			}else if (!Global.weather.isSevereStorm() && Global.weather.getWorld().method_8478(1.0F) >= 1.0F) {
        				Global.weather.setSevereStorm(true, (byte) 2);
        				Global.weather.forceStormTransitionTicks((short) 40);
        			} else if (Global.weather.getSevereStormTransitionTicks() >= 50) { //Wait for transition to be finished
        				if (!Global.weather.isStormStage5()) { 
        					Global.weather.setSevereStorm(true, (byte) (Global.weather.getStormStage() + 2 + 1));
        				} else if (Global.weather.isStormStage5() && CustomTornadoConfig.getWeatherEventType() == 8) {
        					Global.weather.toggleIllusoryStage6(true);
        				}
        			}
        			break;
        		case 5: Global.killAllStorms(); break; //Dispel all tornadoes and clusters
        		case 6: if (id != null) Global.weather.forceCluster(id); break;
        	}
        });
        
        registerCustomTornadoRecievers();
        
        ServerPlayNetworking.registerGlobalReceiver(TurbineStatePayload.ID, (turbineStatePacket, context) -> {
        	if (context.player().method_5707(turbineStatePacket.pos().method_46558()) > 64.0D) return; //Out of reach
        	class_3218 world = context.player().method_51469();
        	class_2680 state = world.method_8320(turbineStatePacket.pos());
        	byte rangeValue = turbineStatePacket.state();
        	
        	if (!(state.method_26204() instanceof TurbineBlock)) return;
        	
        	switch(rangeValue) {
	        	case 0: context.player().method_51469().method_8501(turbineStatePacket.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 0)); break;
	        	case 1: context.player().method_51469().method_8501(turbineStatePacket.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 1)); break;
	        	case 2: context.player().method_51469().method_8501(turbineStatePacket.pos(), state.method_11657(TurbineBlock.ACTIVE, true).method_11657(TurbineBlock.RANGE, 2)); break;
	        	default: context.player().method_51469().method_8501(turbineStatePacket.pos(), state.method_11657(TurbineBlock.ACTIVE, false).method_11657(TurbineBlock.RANGE, 0)); break;
        	}
        });
        
        
        ServerPlayNetworking.registerGlobalReceiver(CustomItemStatusPayload.ID, (customItemStatusPayload, context) -> {
        	class_2487 nbt = customItemStatusPayload.compound();
        	UUID playerId = customItemStatusPayload.playerId();
        	if (nbt.method_10545("umid") && nbt.method_10571("umid").isPresent()) {
            	byte value = nbt.method_10571("umid").get();
            	
            	switch(value) {
            	}
            }
        });
        
        ServerPlayNetworking.registerGlobalReceiver(C2SGlobalCommunicationPayload.ID, (c2sGlobalCommPkt, context) -> {
        	byte type = c2sGlobalCommPkt.type();
        	String message = c2sGlobalCommPkt.message();
        	switch(type) {
        		
        	}
        });
    }
    
    private static void sendCustomTornadoInfoBackToClient(MinecraftServer server, byte infoType) {
    	switch(infoType) {
			case 1: sendCustomTornadoAIPayloadBackToClient(server); break;
			case 2: sendCustomTornadoShapePayloadBackToClient(server); break;
			case 3: sendCustomTornadoExtrasPayloadBackToClient(server); break;
			case 4: sendCustomTornadoParticlesPayloadBackToClient(server); break;
			case 5: sendCustomTornadoSpawningPayloadBackToClient(server); break;
			default: 
				sendCustomTornadoAIPayloadBackToClient(server);
				sendCustomTornadoShapePayloadBackToClient(server);
				sendCustomTornadoExtrasPayloadBackToClient(server);
				sendCustomTornadoParticlesPayloadBackToClient(server);
				sendCustomTornadoSpawningPayloadBackToClient(server); break;
    	}
    }
    
    private static void sendDebrisParticlePacket(class_3218 world, class_2338 at, int blockState) {
    	world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new DebrisParticlePayload(at.method_10063(), blockState));
        });
    }
    
    public static int forceDebrisParticlesWithin(class_3218 world, int range, class_2338 at, int blockState) {
    	int count = 0;
    	for (int i = 0; i < world.method_18456().size(); i++) {
			class_3222 serverPlayerEntity = world.method_18456().get(i);
			if (sendDebrisToPlayerIfWithin(serverPlayerEntity, range, at, blockState, world)) count++;
		}
    	return count;
    }
    
    private static boolean sendDebrisToPlayerIfWithin(class_3222 player, int range, class_2338 at, int blockState, class_3218 world) {
		if (player.method_51469() != world) return false;
		class_2338 blockPos = player.method_24515();
		
		if (Utils.squaredDistanceTo(at, blockPos) < (range * range)) {
			ServerPlayNetworking.send(player, new DebrisParticlePayload(at.method_10063(), blockState));
			return true;
		}
		
		return false;
	}
    
    public static void sendWindCorePacket(class_3218 world, UUID id, class_243 pos, byte info) {
    	if (pos == null || id == null) return;
    	
    	world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new WindCorePayload(info, id, pos));
        });
    }
    
    public static void sendStormIntensityPacket(class_3218 world) {
    	world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new StormIntensityPayload(Global.weather.isStormDying(), Global.weather.getStormIntensity(), Global.weather.getCurrentRainTime()));
        });
    }
    
    public static void sendTotalWeatherAndWindPacket(class_3218 world) {
    	sendWeatherStatusPacket(world);
    	sendWindStatusPacket(world);
    	sendStormIntensityPacket(world);
    }
    
    public static void sendWeatherStatusPacket(class_3218 world) {
    	world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new WeatherStatusPayload(Global.weather.isDownpour(), Global.weather.isSevereStorm(), Global.weather.getSevereStormTransitionTicks(), Global.weather.getDownpourTransitionTicks(), Global.weather.getStormStage()));
        });
    }

    public static void sendWindSoundPacket(class_3218 world, class_1657 player, float vol, float pitch, StormSoundInfo info, int tornadoID) {
    	String data = info.getName() + ":" + tornadoID;
    	ServerPlayNetworking.send((class_3222) player, new WindStatusPayload(false, vol, pitch, 0, 0, false, false, data, false, (short) 0, false, (short) 0));
    }
    
    public static void sendWindStatusPacket(class_3218 world) {
    	world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new WindStatusPayload(true, 0, 0, Global.wind.getWindAngle(), Global.wind.getWindStrength(), Global.wind.isWindyDay(), Global.wind.gusty(), "none", Global.wind.isGale(), Global.wind.getGaleTransitionTicks(), Global.wind.ghastly(), (short) Global.wind.getWindGustTime()));
        });
    }
    
    public static void sendTornadoUpdatePacket(class_3218 world, TornadoEntity tornado) {
    	class_243 pos = tornado.method_19538();

        world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new TornadoStatusPayload(true, tornado.method_5667(), pos.field_1352, pos.field_1351, pos.field_1350, tornado.getTornadoType(), tornado.getStrength(), tornado.getCloudY(), false, UUID.randomUUID(), tornado.isDemonic()));
        });
    }
    
    public static void sendTornadoRemovalPacket(class_3218 world, @Nullable TornadoEntity tornado) {
    	UUID id = tornado == null ? UUID.randomUUID() : tornado.method_5667();

        world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new TornadoStatusPayload(false, UUID.randomUUID(), 0, 0, 0, (byte) 0, 0, 0, tornado == null, id, false));
        });
    }
    
    //Only sent to specific players
    public static void sendTurbineSoundPacket(class_2338 pos, class_3222 player, boolean forceOff) {
    	ServerPlayNetworking.send(player, new TurbineSoundPayload(pos, forceOff));
    }
    
    //Send to all players
    public static void sendItemWindVelocityPacket(class_3218 world, int id, double velX, double velZ) {
		world.method_18456().forEach(player -> {
			ServerPlayNetworking.send(player, new ItemEntityVelocityPayload(id, velX, velZ));
		});
	}
    
    //Send to specific players
    public static void sendDirectionalWindPayload(class_3218 world, TornadoEntity entity, float vol, float pitch, boolean tear) {
    	world.method_18456().forEach(player -> {
    		class_2338 pos = entity.method_24515().method_10086(TornadoEntity.getMidCalculation());
    		if (Utils.squaredDistanceTo(player.method_24515(), pos) > 44944) {
    			return; //Too far away to matter
    		}
    		
    		if (entity.isSpout() && Utils.squaredDistanceXZ(player.method_24515(), entity.method_24515()) < 16) {
    			return;
    		}
			ServerPlayNetworking.send(player, new TornadoDirectionalWindSoundPayload(entity.method_5628(), vol, pitch, tear, Utils.distanceXYZ(pos, player.method_24515()) < entity.getStats().soundDist));
		});
    }
    
    //Send to the given players
    public static void sendDebrisVelocityPacket(DebrisEntity ent, double x, double y, double z, List<class_1657> players) {
    	if (players == null || players.isEmpty()) return;
    	
    	players.forEach(player -> {
    		ServerPlayNetworking.send((class_3222) player, new DebrisVelocityPayload(ent.method_5628(), x, y, z));
    	});
	}
    
    //Send to all players
    public static void sendClusterUpdatePacket(class_3218 world, StormClusterPE cluster) {
    	class_243 pos = cluster.getPos();

        world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new ClusterStatusPayload(true, cluster.getId(), pos.field_1352, pos.field_1351, pos.field_1350, cluster.getStrength(), false, UUID.randomUUID()));
        });
    }

    public static void sendClusterRemovalPacket(class_3218 world, @Nullable StormClusterPE cluster) {
    	UUID id = cluster == null ? UUID.randomUUID() : cluster.getId();

        world.method_8503().method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new ClusterStatusPayload(false, UUID.randomUUID(), 0, 0, 0, 0, cluster == null, id));
        });
    }
    
    private static void saveWorldData(class_3218 world) {
    	File worldDir = world.method_8503().method_27050(class_5218.field_24188).toFile();
        File dataFile = new File(worldDir, "wswdata_c.properties");

        //Create the file if it doesn't exist yet
        if (!dataFile.exists()) {
            try {
                if (!dataFile.createNewFile()) {
                    System.err.println("ERROR: Could not create weather data for world!");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        Properties properties = new Properties();
        
        properties.setProperty("WARN", "DO NOT EDIT THIS FILE");
        properties.setProperty("wy", String.valueOf(Global.wind.isWindyDay()));
        properties.setProperty("wstr", String.valueOf(Global.wind.getWindStrength()));
        properties.setProperty("wa", String.valueOf(Global.wind.getWindAngle()));
        properties.setProperty("wd", String.valueOf(Global.wind.isStrengthDecreasing()));
        properties.setProperty("dsw", String.valueOf(Global.wind.getDaysSinceWindy()));
        properties.setProperty("wet", String.valueOf(Global.wind.getWindEndingTimer()));
        properties.setProperty("gle", String.valueOf(Global.wind.isGale()));
        properties.setProperty("dsag", String.valueOf(Global.wind.getDaysSinceGale()));
        properties.setProperty("gtly", String.valueOf(Global.wind.ghastly()));
        properties.setProperty("gstr", String.valueOf(Global.wind.getGaleStartTimer()));
        properties.setProperty("wget", String.valueOf(Global.wind.getWindGustTime()));
        
        properties.setProperty("dg", String.valueOf(Global.weather.isDownpour()));
        properties.setProperty("dsd", String.valueOf(Global.weather.getDaysSinceDownpour()));
        properties.setProperty("dsr", String.valueOf(Global.weather.getDaysSinceRain()));
        properties.setProperty("cs", String.valueOf(Global.weather.isStorming()));
        properties.setProperty("dss", String.valueOf(Global.weather.getDaysSinceStorm()));
        properties.setProperty("sticks", String.valueOf(Global.weather.getStormTicks()));
        properties.setProperty("sth", String.valueOf(Global.weather.getStormThreshold()));
        properties.setProperty("stg", String.valueOf(Global.weather.getCurrentStageGoal()));
        properties.setProperty("sdy", String.valueOf(Global.weather.isStormDying()));
        properties.setProperty("stgt", String.valueOf(Global.weather.getStormStageGoalPercentageThreshold()));
        properties.setProperty("dumbiy", String.valueOf(Global.weather.isUsingDumbStormIntensity()));
        properties.setProperty("trtfs", String.valueOf(Global.weather.getTotalRainTimeForStorm()));
        properties.setProperty("ao", String.valueOf(Global.weather.isApexOnlyOn()));
        properties.setProperty("cyb", String.valueOf(Global.weather.isCursedStorm()));
        properties.setProperty("nstc", String.valueOf(0));
        
        for (int i = 0; i < Global.weather.getStormStageProfile().length; i++) {
        	properties.setProperty("stormProfile" + i, String.valueOf(Global.weather.getStormStageProfile()[i]));
        }
        
        properties.setProperty("executor", Global.weather.getWeatherExecutor() == null ? "none" : Global.weather.getWeatherExecutor().toString().toUpperCase());
        
        if (!Global.weather.getRevivers().isEmpty()) {
        	int reviverIndex = 0;
	        for (TornadoReviver reviver : Global.weather.getRevivers()) {
	        	if (reviver.isDying()) continue;
	        	properties.setProperty("reviver" + reviverIndex + "x", String.valueOf(reviver.getPos().method_10263()));
	        	properties.setProperty("reviver" + reviverIndex + "y", String.valueOf(reviver.getPos().method_10264()));
	        	properties.setProperty("reviver" + reviverIndex + "z", String.valueOf(reviver.getPos().method_10260()));
	        	properties.setProperty("reviver" + reviverIndex + "type", String.valueOf(reviver.getType()));
	        	properties.setProperty("reviver" + reviverIndex + "scary", String.valueOf(reviver.isDemon()));
	        	properties.setProperty("reviver" + reviverIndex + "altBound", String.valueOf(reviver.boundToAlt()));
	        	reviverIndex++;
	        }
        }
        
        int i = 0;
        for (class_1923 pos : Global.forcedTornadoChunks) {
            properties.setProperty("FCaX" + i, String.valueOf(pos.field_9181));
            properties.setProperty("FCaZ" + i, String.valueOf(pos.field_9180));
            i++;
        }
        
        properties.setProperty("gfcc", String.valueOf(Global.getGlobalForecastCooldown()));
        properties.setProperty("gfcb", String.valueOf(Global.getGlobalForecast()));
        properties.setProperty("ctst", String.valueOf(Global.getCustomTornadoSwitchType()));
        
        if (!Global.activeClusters.isEmpty()) {
        	int clusterIndex = 0;
	        for (StormClusterPE cluster : Global.activeClusters) {
	        	if (cluster.isRemoved()) continue;
	        	properties.setProperty("cluster" + clusterIndex + "x", String.valueOf(cluster.getBlockPos().method_10263()));
	        	properties.setProperty("cluster" + clusterIndex + "y", String.valueOf(cluster.getBlockPos().method_10264()));
	        	properties.setProperty("cluster" + clusterIndex + "z", String.valueOf(cluster.getBlockPos().method_10260()));
	        	properties.setProperty("cluster" + clusterIndex + "str", String.valueOf(cluster.getStrength()));
	        	properties.setProperty("cluster" + clusterIndex + "time", String.valueOf(cluster.age));
	        	clusterIndex++;
	        }
        }

        try (OutputStream output = new FileOutputStream(dataFile)) {
            properties.store(output, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean loadWorldData(class_3218 world) {
    	File worldDir = world.method_8503().method_27050(class_5218.field_24188).toFile();
        File dataFile = new File(worldDir, "wswdata_c.properties");
        
        if (!dataFile.exists()) return false;

        Properties properties = new Properties();

        try (InputStream input = new FileInputStream(dataFile)) {
            properties.load(input);
            
            if (!properties.containsKey("WARN")) {
            	return false;
            }
            
            boolean wy = Boolean.parseBoolean(properties.getProperty("wy"));
            float str = Float.parseFloat(properties.getProperty("wstr", "0.0"));
            int wa = Integer.parseInt(properties.getProperty("wa", "0"));
            boolean wd = Boolean.parseBoolean(properties.getProperty("wd"));
            int dsw = Integer.parseInt(properties.getProperty("dsw", "2"));
            int wet = Integer.parseInt(properties.getProperty("wet", "0"));
            boolean gle = Boolean.parseBoolean(properties.getProperty("gle"));
            int dsag = Integer.parseInt(properties.getProperty("dsag", "1"));
            boolean gtly = Boolean.parseBoolean(properties.getProperty("gtly"));
            int gstr = Integer.parseInt(properties.getProperty("gstr", "0"));
            int wget = Integer.parseInt(properties.getProperty("wget", "0"));
            
            Global.wind.updateWindData(wy, str, wd, wa, dsw, wet, gle, dsag, gtly, gstr, wget);
            
            boolean dg = Boolean.parseBoolean(properties.getProperty("dg"));
            int dsd = Integer.parseInt(properties.getProperty("dsd", "2"));
            int dsr = Integer.parseInt(properties.getProperty("dsr", "2"));
            
            Global.weather.updateDownpourData(dg, dsd, dsr);
            
            boolean cs = Boolean.parseBoolean(properties.getProperty("cs"));
            int dss = Integer.parseInt(properties.getProperty("dss", "2"));
            int sticks = Integer.parseInt(properties.getProperty("sticks", "0"));
            
            String executorString = properties.getProperty("executor");
            WeatherExecutor.WeatherToExecute executor = (!executorString.equals("RAIN") && !executorString.equals("THUNDER")) ? null : WeatherExecutor.WeatherToExecute.valueOf(executorString);
            
            int sth = Integer.parseInt(properties.getProperty("sth", "15600"));
            byte stg = Byte.parseByte(properties.getProperty("stg", "0"));
            boolean sdy = Boolean.parseBoolean(properties.getProperty("sdy"));
            boolean dumbiy = Boolean.parseBoolean(properties.getProperty("dumbiy"));
            int trtfs = Integer.parseInt(properties.getProperty("trtfs", String.valueOf(Global.weather.getCurrentRainTime())));
            double stgt = Double.parseDouble(properties.getProperty("stgt", "20"));
            boolean ao = Boolean.parseBoolean(properties.getProperty("ao"));
            boolean cyb = Boolean.parseBoolean(properties.getProperty("cyb"));
            int nstc = Integer.parseInt(properties.getProperty("nstc"));
            
            short[] profile = new short[Global.weather.getStormStageProfile().length];
            
            for (int i = 0; i < Global.weather.getStormStageProfile().length; i++) {
            	short profileValue = Short.parseShort(properties.getProperty("stormProfile" + i, "-1"));
            	if (profileValue > -1) profile[i] = profileValue;
            	else {
            		profile = null;
            		break;
            	}
            }
            
            for (int i = 0; i < ModConfig.getMaxTornadoes() + 1; i++) {
            	int x = Integer.parseInt(properties.getProperty("reviver" + i + "x", String.valueOf(Utils.effectivelyNull.method_10263())));
            	int y = Integer.parseInt(properties.getProperty("reviver" + i + "y", String.valueOf(Utils.effectivelyNull.method_10264())));
            	int z = Integer.parseInt(properties.getProperty("reviver" + i + "z", String.valueOf(Utils.effectivelyNull.method_10260())));
            	
            	
            	class_2338 pos = BP.of(x, y, z);
            	
            	if (pos.equals(Utils.effectivelyNull)) continue;
            	
            	byte type = Byte.parseByte(properties.getProperty("reviver" + i + "type"));
            	boolean demon = Boolean.parseBoolean(properties.getProperty("reviver" + i + "scary"));
            	boolean altBound = Boolean.parseBoolean(properties.getProperty("reviver" + i + "altBound"));
            	
            	Global.weather.addTornadoReviver(new TornadoReviver(world, pos, type, demon).binded(altBound));
            }
            
            
            Global.weather.updateStormData(cs, dss, sticks, executor, profile, sth, stg, sdy, trtfs, stgt, dumbiy, ao, cyb, nstc);
            
            for (int i = 0; i < 10000; i++) { //Restore previously forced chunks
                String xval = properties.getProperty("FCaX" + i, "NONE");
                String zval = properties.getProperty("FCaZ" + i, "NONE");
                
                if (xval.equals("NONE") || zval.equals("NONE")) break;
                
                int x = Integer.parseInt(xval);
                int z = Integer.parseInt(zval);
                
                class_1923 pos = new class_1923(x, z);
                
                Global.forcedTornadoChunks.add(pos);
                world.method_17988(pos.field_9181, pos.field_9180, false);
            }
            
            if (ModConfig.getForceChunkRemovalOnWorldLoad()) {
            	LongSet longSet = world.method_17984();
            	longSet.forEach(c -> world.method_17988(class_1923.method_8325(c), class_1923.method_8332(c), false));
            }
            
            int globalForecastCooldown = Integer.parseInt(properties.getProperty("gfcc", "0"));
            byte globalForecast = Byte.parseByte(properties.getProperty("gfcb", "-1"));
            byte switchTypeCustomTornado = Byte.parseByte(properties.getProperty("ctst", "0"));
            
            Global.setGlobalForecastCooldown(globalForecastCooldown);
            Global.setGlobalForecast(globalForecast);
            Global.setCustomTornadoSwitchType(switchTypeCustomTornado);
            
            for (int ci = 0; ci < 20; ci++) {
            	int x = Integer.parseInt(properties.getProperty("cluster" + ci + "x", String.valueOf(Utils.effectivelyNull.method_10263())));
            	int y = Integer.parseInt(properties.getProperty("cluster" + ci + "y", String.valueOf(Utils.effectivelyNull.method_10264())));
            	int z = Integer.parseInt(properties.getProperty("cluster" + ci + "z", String.valueOf(Utils.effectivelyNull.method_10260())));
            	
            	
            	class_2338 pos = BP.of(x, y, z);
            	
            	if (pos.equals(Utils.effectivelyNull)) continue;

            	float strength = Float.parseFloat(properties.getProperty("cluster" + ci + "str"));
            	int age = Integer.parseInt(properties.getProperty("cluster" + ci + "time"));
            	
            	Global.weather.spawnClusterAt(pos, strength, age);
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return true;
    }
    
    private static void registerCustomTornadoRecievers() {
    	ServerPlayNetworking.registerGlobalReceiver(CustomTornadoAIPayload.ID, (customTornadoPacket, context) -> {
            if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_68878()) return;
            
        	boolean spawn = customTornadoPacket.spawn();
            if (spawn) {
            	class_3222 player = context.player();
            	class_2338 pos = player.method_24515().method_10079(player.method_5755(), 30);
            	TornadoEntity ent = new TornadoEntity(TornadoEntity.getEntityTypeFrom(TornadoStats.Type.STAGEX.getByte()), player.method_51469());
            	Global.forceChunksForTornadoSpawn(player.method_51469(), ent, new class_1923(pos));
            	ent.method_5725(pos, 0, 0);
            	player.method_51469().method_8649(ent);
            	
            	return;
            }
            short speed = customTornadoPacket.speed();
            byte pullType = customTornadoPacket.pullType();
            byte ripType = customTornadoPacket.ripType();
            float dResistance = customTornadoPacket.dispellerResistance();
            short time = customTornadoPacket.time();
            byte override = customTornadoPacket.destructionOverride();
            boolean chase = customTornadoPacket.chase();
        	
            //Update config accordingly
            CustomTornadoConfig.setChasePlayers(chase);
            CustomTornadoConfig.setDestructionLvlOverride(override);
            CustomTornadoConfig.setSpeed(speed);
            CustomTornadoConfig.setTime(time);
            CustomTornadoConfig.setPullType(pullType);
            CustomTornadoConfig.setRipType(ripType);
            CustomTornadoConfig.setDispellerResistance(dResistance);

            updateCustomTornadoSettings = 1;
        });
    	
    	ServerPlayNetworking.registerGlobalReceiver(CustomTornadoShapePayload.ID, (customTornadoPacket, context) -> {
            if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_68878()) return;
            
        	short width = customTornadoPacket.funnelWidth();
        	byte particleRadius = customTornadoPacket.particleRadius();
        	byte pointedness = customTornadoPacket.pointedness();
        	float tightening = customTornadoPacket.tightening();
        	float scaling = customTornadoPacket.scaling();
        	
        	//Update config accordingly
        	CustomTornadoConfig.setScaling(scaling);
        	CustomTornadoConfig.setFunnelWidth(width);
        	CustomTornadoConfig.setParticleRadiusLvl(particleRadius);
        	CustomTornadoConfig.setFunnelPointedness(pointedness);
        	CustomTornadoConfig.setFunnelTightening(tightening);
        	
        	updateCustomTornadoSettings = 2;
        });
    	
    	ServerPlayNetworking.registerGlobalReceiver(CustomTornadoExtrasPayload.ID, (customTornadoPacket, context) -> {
            if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_68878()) return;
            
        	byte extraParticleDist = customTornadoPacket.particleDistance();
            short extraParticleInterval = customTornadoPacket.particleInterval();
            boolean cloudColor = customTornadoPacket.cloudColor();
            boolean colorOverride = customTornadoPacket.color();
            Vector3f colors = customTornadoPacket.colors();
            boolean spawnClouds = customTornadoPacket.clouds();
            boolean surroundingColor = customTornadoPacket.getColorsAround();
            int soundDist = customTornadoPacket.soundDist();
            byte soundType = customTornadoPacket.passiveSound();
        	
            //Update config accordingly
            CustomTornadoConfig.setPassiveSoundType(soundType);
            CustomTornadoConfig.setSoundDist(soundDist);
        	CustomTornadoConfig.setTakeSurroundingColor(surroundingColor);
        	CustomTornadoConfig.setExtraParticleDistance(extraParticleDist);
        	CustomTornadoConfig.setExtraParticleInterval(extraParticleInterval);
        	CustomTornadoConfig.setCloudColorOverride(cloudColor);
        	CustomTornadoConfig.setColorOverride(colorOverride);
        	CustomTornadoConfig.setCreateClouds(spawnClouds);
        	CustomTornadoConfig.setRed(colors.x);
        	CustomTornadoConfig.setGreen(colors.y);
        	CustomTornadoConfig.setBlue(colors.z);
        	
        	updateCustomTornadoSettings = 3;
        });
    	
    	ServerPlayNetworking.registerGlobalReceiver(CustomTornadoParticlesPayload.ID, (customTornadoPacket, context) -> {
            if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_68878()) return;
            
        	float baseInc = customTornadoPacket.baseInc();
        	byte particleCount = customTornadoPacket.particleCount();
        	float bottomInc = customTornadoPacket.bottomInc();
        	float midInc = customTornadoPacket.midInc();
        	float topInc = customTornadoPacket.topInc();
        	
        	//Update config accordingly
        	CustomTornadoConfig.setBaseParticleSizeIncrease(baseInc);
        	CustomTornadoConfig.setParticleCount(particleCount);
        	CustomTornadoConfig.setBottomParticleSizeIncrease(bottomInc);
            CustomTornadoConfig.setMidParticleSizeIncrease(midInc);
            CustomTornadoConfig.setTopParticleSizeIncrease(topInc);
            
            updateCustomTornadoSettings = 4;
        });
    	
    	ServerPlayNetworking.registerGlobalReceiver(CustomTornadoSpawningPayload.ID, (customTornadoPacket, context) -> {
            if (!ModConfig.getEnableCustomTornadoes() || !context.player().method_68878()) return;
            
        	byte weatherEventType = customTornadoPacket.weatherEventType();
        	byte biomeLockType = customTornadoPacket.biomeLock();
        	float spawnPercent = customTornadoPacket.spawnPercent();
        	byte switchType = customTornadoPacket.switchType();
        	
        	Global.setCustomTornadoSwitchType(switchType);
        	
        	//Update config accordingly
        	CustomTornadoConfig.setWeatherEventType(weatherEventType);
        	CustomTornadoConfig.setBiomeLockType(biomeLockType);
        	CustomTornadoConfig.setSpawnPercent(spawnPercent);
        	
        	updateCustomTornadoSettings = 5;
        });
    }

	public static void sendCustomTornadoAIPayloadBackToClient(MinecraftServer server) {
		server.method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new CustomTornadoAIPayload(CustomTornadoConfig.getSpeed(), CustomTornadoConfig.getRipType(true), CustomTornadoConfig.getTime(), CustomTornadoConfig.getPullType(true), CustomTornadoConfig.getDispellerResistance(), CustomTornadoConfig.getDestructionLvlOverride(), CustomTornadoConfig.getChasePlayers(), false));
        });
	}
	
	public static void sendCustomTornadoExtrasPayloadBackToClient(MinecraftServer server) {
		server.method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new CustomTornadoExtrasPayload(CustomTornadoConfig.getExtraParticleInterval(), CustomTornadoConfig.getExtraParticleDistance(), CustomTornadoConfig.getCreateClouds(), CustomTornadoConfig.getColorOverride(), CustomTornadoConfig.getCloudColorOverride(), CustomTornadoConfig.getColors(), CustomTornadoConfig.getTakeSurroundingColor(), CustomTornadoConfig.getSoundDist(), CustomTornadoConfig.getPassiveSoundType()));
        });
	}
	
	public static void sendCustomTornadoParticlesPayloadBackToClient(MinecraftServer server) {
		server.method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new CustomTornadoParticlesPayload(CustomTornadoConfig.getParticleCount(), CustomTornadoConfig.getBaseParticleSizeIncrease(), CustomTornadoConfig.getBottomParticleSizeIncrease(), CustomTornadoConfig.getMidParticleSizeIncrease(), CustomTornadoConfig.getTopParticleSizeIncrease()));
        });
	}
	
	public static void sendCustomTornadoShapePayloadBackToClient(MinecraftServer server) {
		server.method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new CustomTornadoShapePayload(CustomTornadoConfig.getParticleRadiusLvl(), CustomTornadoConfig.getFunnelWidth(), CustomTornadoConfig.getFunnelPointedness(), CustomTornadoConfig.getFunnelTightening(), CustomTornadoConfig.getScaling()));
        });
	}
	
	public static void sendCustomTornadoSpawningPayloadBackToClient(MinecraftServer server) {
		server.method_3760().method_14571().forEach(player -> {
        	ServerPlayNetworking.send(player, new CustomTornadoSpawningPayload(CustomTornadoConfig.getWeatherEventType(), CustomTornadoConfig.getSpawnPercent(), CustomTornadoConfig.getBiomeLockType(), Global.getCustomTornadoSwitchType()));
        });
	}
	
	public static void sendCustomTornadoSwitchPacket(class_3218 world) {
		world.method_18456().forEach(player -> {
			ServerPlayNetworking.send(player, new CustomTornadoSwitchPayload(CustomTornadoConfig.USING_ALT));
		});
	}
	
	public static boolean switchControl(class_3218 world) {
		boolean changed = prevCustomTornadoSwitchType != Global.getCustomTornadoSwitchType();
		prevCustomTornadoSwitchType = Global.getCustomTornadoSwitchType();
		
		switch (Global.getCustomTornadoSwitchType()) {
			case 1: //Always alt
				if (!CustomTornadoConfig.USING_ALT) {
					CustomTornadoConfig.USING_ALT = true;
					sendCustomTornadoSwitchPacket(world);
					return true;
				}
			break;
			case 2: { //Event based
				boolean alt = false;
				byte event = CustomTornadoConfig.getWeatherEventForAlt(world);
				if (event < 0) break;
				
				switch(event) {
					case 1: if (world.method_8419() && !world.method_8546() && !Global.weather.isDownpour()) alt = true; break;
					case 2: if (Global.weather.isDownpour() && !world.method_8546()) alt = true; break;
					case 3: if (Global.weather.isStormStage2() && !Global.weather.isStormStage2Severe()) alt = true; break;
					case 4: if (Global.weather.isStormStage2Severe()) alt = true; break;
					case 5: if (Global.weather.isStormStage3()) alt = true; break;
					case 6: if (Global.weather.isStormStage4()) alt = true; break;
					case 7: if (Global.weather.isStormStage5()) alt = true; break;
					default: if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) alt = true; break;
				}
				
				if (forcePeriodicUpdate > 1) alt = forcePeriodicUpdate == 2;
				
				if (CustomTornadoConfig.USING_ALT != alt) { //Do not allow switching between alt and normal tornadoes while custom tornadoes of the other kind are active
					boolean allowAuto = true;
					
					if (alt) { //If switching to alt, ensure no normal tornadoes exist
						if (Global.activeTornadoes.stream().anyMatch(t -> {
							if (t.getTornadoType() != 5) return false;
							return !t.boundToAlt() && !Global.weather.isStormStage5();
						})) allowAuto = false;
					} else {
						if (Global.activeTornadoes.stream().anyMatch(t -> {
							if (t.getTornadoType() != 5) return false;
							return t.boundToAlt() && !Global.weather.isStormStage5();
						})) allowAuto = false;
					}
					
					if (allowAuto) {
						CustomTornadoConfig.USING_ALT = alt;
						sendCustomTornadoSwitchPacket(world);
						return true;
					}
				}
			}
				break;
			default:
				if (CustomTornadoConfig.USING_ALT) {
					CustomTornadoConfig.USING_ALT = false;
					sendCustomTornadoSwitchPacket(world);
					return true; //Update the custom tornado version
				}break;
		}
		
		sendCustomTornadoSwitchPacket(world);
		return changed;
	}

	public static void forceBigUpdate() {
		forcePeriodicUpdate = 1;
	}
	
	public static void forceBigUpdateWithCustomTornado(boolean alt) {
		forcePeriodicUpdate = (byte) (alt ? 2 : 3);
	}

	public static boolean awaitingBigUpdate() {
		return forcePeriodicUpdate > 0;
	}
	
	public static void sendCustomItemStatusPayload(class_3222 player, class_2487 nbt) {
		ServerPlayNetworking.send(player, new CustomItemStatusPayload(nbt, player.method_5667()));
	}
}
