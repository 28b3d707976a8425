// Stand-in game (not the real game): starts the client with the mods on the class path loaded as
// the loader does, then reads typed commands from standard input, one a line, doing the host's
// part: screens, mouse, inventory, totem pops, ticks. The game directory is the working directory.
package standin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3940;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_634;

public final class Game {
    static final String HELP = """
            settings              open the mod's settings screen, as Mod Menu does
            click X Y [BUTTON]    press a mouse button (0 left) at X Y, in GUI units of the 854 x 480 window
            drag X Y              move the pressed mouse to X Y
            release X Y           release the mouse at X Y
            scroll X Y AMOUNT     turn the mouse wheel at X Y (positive is up)
            escape                press Escape
            put SLOT ITEM         put a totem, or another item by name, in slot 0-45 of the player's inventory
            inventory             open the player's inventory screen
            pop self|other        a totem pop of the local player or of another player
            tick [N]              run N client ticks (1 if left out)
            particles             print the live particles
            item                  print the floating totem item's state
            png FILE              save the current screen as a PNG
            quit                  leave the game""";

    public final class_310 client;
    public final class_1723 inventory = new class_1723();
    private final class_1297 otherPlayer = new class_1297(3, 64, 0);
    private double mouseX;
    private double mouseY;
    private int button;

    private Game(class_310 client) {
        this.client = client;
    }

    /** Brings the client up in a game directory and calls the loaded mods' client entrypoints. */
    public static Game start(Path gameDir) {
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        class_310 client = new class_310();
        FabricLoader loader = FabricLoader.getInstance();
        loader.load(gameDir);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return new Game(client);
    }

    public static void main(String[] args) throws IOException {
        Game game = start(Path.of("").toAbsolutePath());
        System.out.println("Stand-in game started; type help for the commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                game.run(line, System.out);
            } catch (RuntimeException e) {
                System.out.println("Can't run '" + line.trim() + "': " + e.getMessage());
            }
        }
    }

    public void run(String line, PrintStream out) {
        String[] words = line.trim().split("\\s+");
        class_437 before = client.currentScreen;
        switch (words[0]) {
            case "" -> {
            }
            case "help" -> out.println(HELP);
            case "settings" -> {
                ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                client.method_1507(api.getModConfigScreenFactory().create(client.currentScreen));
            }
            case "click" -> {
                move(words);
                button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                screen().method_25402(new class_11909(mouseX, mouseY, button), false);
            }
            case "drag" -> {
                double fromX = mouseX;
                double fromY = mouseY;
                move(words);
                screen().method_25403(new class_11909(mouseX, mouseY, button), mouseX - fromX, mouseY - fromY);
            }
            case "release" -> {
                move(words);
                screen().method_25406(new class_11909(mouseX, mouseY, button));
            }
            case "scroll" -> {
                move(words);
                screen().method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
            }
            case "escape" -> screen().method_25419();
            case "put" -> {
                class_1792 item = words[2].equals("totem") ? class_1802.field_8288 : new class_1792(words[2], 0xFFB03A2E);
                inventory.slots.get(Integer.parseInt(words[1])).setStack(new class_1799(item));
            }
            case "inventory" -> client.method_1507(new class_465<>(inventory, class_2561.method_43470("Inventory")));
            case "pop" -> client.networkHandler.method_11148(switch (words[1]) {
                case "self" -> client.field_1724;
                case "other" -> otherPlayer;
                default -> throw new IllegalArgumentException("pop self or pop other");
            }, class_634.TOTEM_POP);
            case "tick" -> {
                // Ticks run only on this command, not twenty a second as in the game.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    client.tick();
                }
            }
            case "particles" -> printParticles(out);
            case "item" -> printItem(out);
            case "png" -> {
                try {
                    ImageIO.write(render(), "png", new File(words[1]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                out.println("saved " + words[1]);
            }
            default -> throw new IllegalArgumentException("unknown command; type help");
        }
        if (client.currentScreen != before) {
            out.println("screen: " + (client.currentScreen == null ? "none" : client.currentScreen.getClass().getSimpleName()));
        }
    }

    private void move(String[] words) {
        mouseX = Double.parseDouble(words[1]);
        mouseY = Double.parseDouble(words[2]);
    }

    private class_437 screen() {
        if (client.currentScreen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return client.currentScreen;
    }

    /** A frame: the world's sky, the floating item over it, then the current screen. */
    public BufferedImage render() {
        BufferedImage image = new BufferedImage(class_310.WIDTH, class_310.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        // A flat sky colour stands in for the world, which the game renders at this point.
        context.method_25294(0, 0, class_310.WIDTH, class_310.HEIGHT, 0xFF6C8EBF);
        client.overlay.method_70939(context, class_310.WIDTH, class_310.HEIGHT, 0f);
        if (client.currentScreen != null) {
            client.currentScreen.method_25394(context, (int) mouseX, (int) mouseY, 1f);
        }
        return image;
    }

    private void printParticles(PrintStream out) {
        List<class_3940> visible = client.field_1713.particles.stream()
                .filter(class_3940.class::isInstance).map(class_3940.class::cast).toList();
        out.printf("%d particles, %d emitters%n", visible.size(), client.field_1713.particles.size() - visible.size());
        for (class_3940 p : visible) {
            out.printf(Locale.ROOT, "color %.2f %.2f %.2f  velocity %.3f %.3f %.3f  scale %.3f  gravity %.2f  maxAge %d%n",
                    p.field_62633, p.field_62634, p.field_62635, p.field_3852, p.field_3869, p.field_3850, p.field_17867,
                    p.field_3844, p.field_3847);
        }
    }

    private void printItem(PrintStream out) {
        // Drawing the overlay alone gives the progress and scale it draws the item at.
        client.overlay.method_70939(new class_332(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)),
                class_310.WIDTH, class_310.HEIGHT, 0f);
        if (client.overlay.shown()) {
            out.printf(Locale.ROOT, "floating item: %d ticks left, offsets %.2f %.2f, progress %.3f, scale %.2f%n",
                    client.overlay.ticksLeft(), client.overlay.offsetX(), client.overlay.offsetY(),
                    client.overlay.progress, client.overlay.scale);
        } else {
            out.println("floating item: none");
        }
    }
}
