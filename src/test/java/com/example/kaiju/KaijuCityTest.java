package com.example.kaiju;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kaiju.city.CityPiece;
import com.example.kaiju.mob.ArmoredKaijuEntity;
import com.example.kaiju.mob.SkyKaijuEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import net.fabricmc.loader.standin.Loader;
import net.fabricmc.loader.standin.Main;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5820;
import net.minecraft.class_6625;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class KaijuCityTest {
    private static Optional<class_3195.class_7150> start(int ground, long seed) throws Exception {
        Loader.load();
        class_3195 city = KaijuMod.CITY_STRUCTURE.codec().decode();
        return city.findPosition(new class_3195.class_7149(new class_2794(63, (x, z) -> ground), new class_7138(),
                new class_5820(seed), new class_1923(0, 0), () -> -64));
    }

    private static CityPiece.Kind kind(class_3443 piece) {
        return CityPiece.Kind.values()[piece.toNbt(new class_6625()).method_68083("Kind", 0)];
    }

    private static void ground(class_3218 world, int x0, int z0, int x1, int z1, int y) {
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                world.method_8652(new class_2338(x, y - 1, z), class_2246.field_10340.method_9564(), 2);
                world.method_8652(new class_2338(x, y, z), class_2246.field_10219.method_9564(), 2);
            }
        }
    }

    @Test
    void cityOnFlatGroundBuildsTheWholeBlock() throws Exception {
        class_3195.class_7150 start = start(70, 42L).orElseThrow();
        assertEquals(new class_2338(8, 70, 8), start.position());
        List<class_3443> pieces = start.pieces();
        assertEquals(40, pieces.size());
        List<CityPiece.Kind> kinds = pieces.subList(0, 36).stream().map(KaijuCityTest::kind).toList();
        for (int i = 0; i < 36; i++) {
            int gi = i / 6, gj = i % 6;
            boolean plaza = (gi == 2 || gi == 3) && (gj == 2 || gj == 3);
            boolean beside = !plaza && gi >= 1 && gi <= 4 && gj >= 1 && gj <= 4 && (gi == 1 || gi == 4) != (gj == 1 || gj == 4);
            boolean ring = gi == 0 || gi == 5 || gj == 0 || gj == 5;
            CityPiece.Kind k = kinds.get(i);
            assertEquals(plaza, k == CityPiece.Kind.PLAZA, "cell " + i);
            assertTrue(k != CityPiece.Kind.TALLEST || beside, "tallest at " + i);
            assertTrue(k != CityPiece.Kind.LAIR || ring, "lair at " + i);
        }
        assertEquals(1, kinds.stream().filter(k -> k == CityPiece.Kind.TALLEST).count());
        assertEquals(1, kinds.stream().filter(k -> k == CityPiece.Kind.LAIR).count());

        class_3218 world = Main.flatServer().overworld;
        ground(world, -150, -150, 160, 160, 70);
        class_3443.placeAll(pieces, world, new class_2794(63, (x, z) -> 70));

        assertSame(KaijuMod.SUMMONING_ALTAR, world.method_8320(new class_2338(8, 72, 8)).method_26204());
        List<class_1297> armored = world.entities.stream().filter(ArmoredKaijuEntity.class::isInstance).toList();
        List<class_1297> sky = world.entities.stream().filter(SkyKaijuEntity.class::isInstance).toList();
        assertEquals(1, armored.size());
        assertEquals(1, sky.size());
        assertTrue(((ArmoredKaijuEntity) armored.get(0)).method_6113());
        // The armored kaiju lies on the crater floor, the sky kaiju stands in its rooftop nest.
        class_2338 lair = armored.get(0).method_24515();
        assertEquals(67, lair.method_10264());
        assertTrue(world.method_8320(lair).method_26215() && !world.method_8320(lair.method_10074()).method_26215());
        class_2338 perch = sky.get(0).method_24515();
        assertTrue(perch.method_10264() > 120, "perch at " + perch.method_10264());
        class_2680 nest = world.method_8320(perch.method_10074());
        assertTrue(nest.method_27852(class_2246.field_10359) || nest.method_27852(class_2246.field_10113), nest.toString());

        // The tallest tower's antenna, on the roof above the lot's centre, ends with its end rod.
        class_3341 tall = pieces.get(kinds.indexOf(CityPiece.Kind.TALLEST)).method_14935();
        class_2338 tip = new class_2338(tall.method_35415() + 14, 319, tall.method_35417() + 14);
        while (world.method_8320(tip).method_26215()) tip = tip.method_10074();
        assertTrue(world.method_8320(tip).method_27852(class_2246.field_10455), world.method_8320(tip).toString());
        assertTrue(world.method_8320(tip.method_10074()).method_27852(class_2246.field_10576));

        Set<Object> loot = new HashSet<>();
        int spawners = 0, asphalt = 0, lines = 0, sidewalks = 0;
        for (class_3443 piece : pieces.subList(0, 36)) {
            class_3341 box = piece.method_14935();
            for (int x = box.method_35415(); x <= box.method_35418(); x++) {
                for (int z = box.method_35417(); z <= box.method_35420(); z++) {
                    class_2680 road = world.method_8320(new class_2338(x, 70, z));
                    asphalt += road.method_27852(class_2246.field_10038) ? 1 : 0;
                    lines += road.method_27852(class_2246.field_10542) ? 1 : 0;
                    sidewalks += road.method_27852(class_2246.field_10360) ? 1 : 0;
                    for (int y = box.method_35416(); y <= box.method_35419(); y++) {
                        class_2586 be = world.method_8321(new class_2338(x, y, z));
                        if (be instanceof class_2595 chest) loot.add(chest.lootTable());
                        if (be instanceof class_2636 spawner && spawner.entityType() != null) spawners++;
                    }
                }
            }
        }
        assertEquals(Set.of(CityPiece.CITY_CHEST, CityPiece.ROOFTOP_CHEST), loot);
        assertTrue(spawners > 0);
        assertTrue(asphalt > 1000 && lines > 100 && sidewalks > 100, asphalt + " " + lines + " " + sidewalks);
    }

    @Test
    void noCityBelowSeaLevel() throws Exception {
        assertTrue(start(62, 1L).isEmpty());
        assertTrue(start(63, 1L).isPresent());
    }

    @Test
    void piecesReadBackFromNbtBuildTheSameBlocks() throws Exception {
        List<class_3443> pieces = start(70, 7L).orElseThrow().pieces();
        class_3443 tallest = pieces.stream().filter(p -> p instanceof CityPiece && kind(p) == CityPiece.Kind.TALLEST)
                .findFirst().orElseThrow();
        class_3443 north = pieces.get(36);
        for (class_3443 piece : List.of(tallest, north)) {
            class_2960 type = class_2960.method_60655("kaiju", piece == north ? "city_edge" : "city_lot");
            class_3443 copy = class_7923.field_41146.get(type).load(new class_6625(), piece.toNbt(new class_6625()));
            class_3218[] worlds = {Main.flatServer().overworld, Main.flatServer().overworld};
            class_3443[] both = {piece, copy};
            // The edge strip north of the city is built over one chunk of lower land, x 0..15, z -80..-65.
            class_3341 chunk = new class_3341(0, -64, -80, 15, 319, -65);
            for (int w = 0; w < 2; w++) {
                if (piece == north) {
                    ground(worlds[w], 0, -80, 15, -65, 60);
                    both[w].method_14931(worlds[w], new class_5138(), null, new class_5820(0L), chunk,
                            new class_1923(0, -5), null);
                } else {
                    class_3443.placeAll(List.of(both[w]), worlds[w], new class_2794(63, (x, z) -> 70));
                }
            }
            class_3341 box = piece == north ? chunk : piece.method_14935();
            int built = 0;
            for (int x = box.method_35415(); x <= box.method_35418(); x++) {
                for (int z = box.method_35417(); z <= box.method_35420(); z++) {
                    for (int y = 30; y <= box.method_35419(); y++) {
                        class_2338 p = new class_2338(x, y, z);
                        assertEquals(worlds[0].method_8320(p), worlds[1].method_8320(p), p.toString());
                        built += y > 60 && !worlds[0].method_8320(p).method_26215() ? 1 : 0;
                    }
                }
            }
            assertTrue(built > 100, "built " + built);
        }
    }

    private static JsonObject json(String path) throws Exception {
        var in = KaijuCityTest.class.getClassLoader().getResourceAsStream("data/kaiju/" + path);
        assertNotNull(in, path);
        return new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
    }

    @Test
    void dataFilesNameTheCityAndRegisteredItems() throws Exception {
        Loader.load();
        JsonObject structure = json("worldgen/structure/city.json");
        String[] type = structure.get("type").getAsString().split(":");
        assertSame(KaijuMod.CITY_STRUCTURE, class_7923.field_41147.get(class_2960.method_60655(type[0], type[1])));
        assertTrue(json("tags/worldgen/biome/has_structure/city.json").getAsJsonArray("values").size() > 0);
        assertEquals("kaiju:city", json("worldgen/structure_set/city.json").getAsJsonArray("structures")
                .get(0).getAsJsonObject().get("structure").getAsString());
        for (var key : List.of(CityPiece.CITY_CHEST, CityPiece.ROOFTOP_CHEST)) {
            int kaijuItems = 0;
            for (JsonElement pool : json("loot_table/" + key.id().path() + ".json").getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    String[] name = entry.getAsJsonObject().get("name").getAsString().split(":");
                    if (name[0].equals("kaiju")) {
                        kaijuItems++;
                        assertNotNull(class_7923.field_41178.get(class_2960.method_60655("kaiju", name[1])), name[1]);
                    } else {
                        assertEquals("minecraft", name[0]);
                    }
                }
            }
            assertTrue(kaijuItems >= 2, key.toString());
        }
    }
}
